// Stand-in for DivKit (com.yandex.div, not served here): decides which histograms are reported.
package com.yandex.div.histogram

interface HistogramFilter {
    fun report(histogramName: String): Boolean

    companion object {
        /** Reports every histogram. */
        fun z2zz(histogramName: String): Boolean = true

        /** Reports none. */
        fun z2Z5z(histogramName: String): Boolean = false
    }
}
