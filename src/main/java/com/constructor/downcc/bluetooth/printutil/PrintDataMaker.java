/*
 * Returns the ticket as byte chunks that go to the printer in list order.
 */
package com.constructor.downcc.bluetooth.printutil;

import java.util.List;

/**
 * Makes the bytes a receipt printer prints for one kind of ticket; type is the paper width in mm
 * (58 or 80).
 */
public interface PrintDataMaker {
    List<byte[]> getPrintData(int type, Object object);
}
