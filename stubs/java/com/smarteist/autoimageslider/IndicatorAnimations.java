/*
 * Stand-in for com.smarteist:autoimageslider (the old 1.x API), which no registry here serves: a
 * simple auto-advancing image slider with only the members the app calls. Written from the app's
 * callers, not from the library.
 */
package com.smarteist.autoimageslider;

/** Page-indicator styles. This stand-in draws no indicator, so the choice has no visible effect. */
public enum IndicatorAnimations {
    COLOR
}
