// Stand-in for the label-printer device SDK (com.obvovan.ptouch.sdk), which can't be had here.
package com.obvovan.ptouch.sdk

/** The length unit of a custom paper. */
enum class Unit { Inch, Mm }
