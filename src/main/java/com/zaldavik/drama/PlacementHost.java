package com.zaldavik.drama;

/** The ad quality monitor's host of Vungle's placement hooks ({@link IncentivizedPlacementCheck}); it holds nothing the hooks read. */
public final class PlacementHost {
}
