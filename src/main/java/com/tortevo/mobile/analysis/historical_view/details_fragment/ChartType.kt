/*
 * The two kinds of history chart: a line or candles.
 */
package com.tortevo.mobile.analysis.historical_view.details_fragment

enum class ChartType { LINE_CHART, CANDLE_CHART }
