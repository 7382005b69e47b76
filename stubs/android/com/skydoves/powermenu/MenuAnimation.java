// Stand-in for PowerMenu's MenuAnimation (com.skydoves:powermenu; the served 2.2.0+ needs androidx, which clashes
// with the support library). The stand-in's popup opens without an animation.
package com.skydoves.powermenu;

public enum MenuAnimation {
    SHOWUP_TOP_LEFT
}
