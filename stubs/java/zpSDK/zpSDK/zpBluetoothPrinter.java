/*
 * Plain stand-in for the Bluetooth label printer SDK (zpBluetoothPrinter), written for this app
 * since no registry serves the SDK and no printer is present. It keeps the pages it printed as
 * text lines: printedLines() reads them back, clearPrinted() empties the record.
 */
package zpSDK.zpSDK;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A page is laid out with drawText/drawQrCode and printed with print(). The record holds one
 * line per drawn item, in drawing order: the text, or "[QR:data]".
 */
public class zpBluetoothPrinter {
    private static final List<String> sPrinted = new ArrayList<>();
    private final List<String> mPage = new ArrayList<>();
    private String mAddress;

    public zpBluetoothPrinter(Context context) {
    }

    /** Connects to the printer at this Bluetooth address; true when an address is given. */
    public boolean connect(String address) {
        mAddress = address;
        return address != null && !address.isEmpty();
    }

    public void disconnect() {
        mAddress = null;
    }

    /** Starts a new page of the given size in dots. */
    public void pageSetup(int width, int height) {
        mPage.clear();
    }

    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        mPage.add(text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int version, int errorLevel) {
        mPage.add("[QR:" + text + "]");
    }

    /** Prints the page laid out since pageSetup; nothing is printed without a connection. */
    public boolean print(int horizontal, int skip) {
        if (mAddress == null) {
            return false;
        }
        synchronized (sPrinted) {
            sPrinted.addAll(mPage);
        }
        mPage.clear();
        return true;
    }

    public static List<String> printedLines() {
        synchronized (sPrinted) {
            return new ArrayList<>(sPrinted);
        }
    }

    public static void clearPrinted() {
        synchronized (sPrinted) {
            sPrinted.clear();
        }
    }
}
