package com.zaldavik.drama
