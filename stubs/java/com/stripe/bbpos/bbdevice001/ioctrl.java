// Stand-in for the native power switch of the built-in reader on P1000-type POS terminals (a
// device: no such terminal here).
package com.stripe.bbpos.bbdevice001;

final class ioctrl {

    /** 1 powers the reader on, 0 off; returns 0 on success. */
    int P1000PowerOnOff(int on) {
        return 0;
    }
}
