// Stand-in for the SwipyRefreshLayout library's direction: which edge a refresh was pulled from.
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    /**
     * Lacks the library's BOTH.
     */
    TOP, BOTTOM
}
