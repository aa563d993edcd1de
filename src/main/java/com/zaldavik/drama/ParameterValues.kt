package com.zaldavik.drama

/** The parameters of a request or a url: names, each with a list of text values (ParametersMap holds them). */
interface ParameterValues : MultiValueMap
