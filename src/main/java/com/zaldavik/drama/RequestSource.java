package com.zaldavik.drama;

/** The data of the action kind RequestHolder; the rule ExecutionContext.prepareRequest gives a search (QueryCallback). */
public class RequestSource {
}
