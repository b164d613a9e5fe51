// Stand-in for the peripheral control of POS terminal boards (a device: no such board here). The
// callers only name the type.
package com.stripe.bbpos.bbdevice001;

final class PeripheralControl {
}
