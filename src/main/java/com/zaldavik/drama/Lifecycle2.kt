package com.zaldavik.drama

interface Lifecycle2 {
}
