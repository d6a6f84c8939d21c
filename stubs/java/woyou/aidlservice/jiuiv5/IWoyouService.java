/*
 * Plain stand-in for the built-in printer service (IWoyouService), written for this app since no
 * registry serves the printer SDK and no printer is present. The real one is a bound service;
 * here Stub.asInterface(binder) returns the one in-process printer for any non-null binder.
 * The printer keeps what it was asked to print as text lines: Stub.printedLines() reads them
 * back, Stub.clearPrinted() empties the record.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** The printer calls the app makes; each takes a callback, which the app always leaves null. */
public interface IWoyouService {

    void setAlignment(int alignment, ICallback callback) throws RemoteException;

    void setFontSize(float fontSize, ICallback callback) throws RemoteException;

    void printText(String text, ICallback callback) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) throws RemoteException;

    void printColumnsText(String[] texts, int[] widths, int[] aligns, ICallback callback) throws RemoteException;

    void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException;

    void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void lineWrap(int lines, ICallback callback) throws RemoteException;

    void commitPrinterBuffer() throws RemoteException;

    /**
     * The in-process printer. Text is recorded line by line (a line ends at "\n" or a line feed);
     * a bitmap, QR code or barcode is recorded as its own line "[BITMAP wxh]", "[QR:data]",
     * "[BARCODE:data]". Alignment, font size and raw ESC commands (bold) shape only the paper
     * output, so the record holds the text without them.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final Stub PRINTER = new Stub() {
        };
        private static final List<String> sPrinted = new ArrayList<>();
        private static final StringBuilder sLine = new StringBuilder();

        public static IWoyouService asInterface(IBinder binder) {
            return binder == null ? null : PRINTER;
        }

        /** Lines printed so far (a line still open is not included). */
        public static List<String> printedLines() {
            synchronized (sPrinted) {
                return new ArrayList<>(sPrinted);
            }
        }

        public static void clearPrinted() {
            synchronized (sPrinted) {
                sPrinted.clear();
                sLine.setLength(0);
            }
        }

        private static void append(String text) {
            synchronized (sPrinted) {
                for (char c : String.valueOf(text).toCharArray()) {
                    if (c == '\n') {
                        endLine();
                    } else {
                        sLine.append(c);
                    }
                }
            }
        }

        private static void record(String line) {
            synchronized (sPrinted) {
                if (sLine.length() > 0) {
                    endLine();
                }
                sPrinted.add(line);
            }
        }

        private static void endLine() {
            sPrinted.add(sLine.toString());
            sLine.setLength(0);
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) throws RemoteException {
        }

        @Override
        public void setFontSize(float fontSize, ICallback callback) throws RemoteException {
        }

        @Override
        public void printText(String text, ICallback callback) throws RemoteException {
            append(text);
        }

        @Override
        public void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) throws RemoteException {
            append(text);
        }

        /** One line: each text padded to its width in characters, aligned 0 left, 1 center, 2 right. */
        @Override
        public void printColumnsText(String[] texts, int[] widths, int[] aligns, ICallback callback) throws RemoteException {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < texts.length; i++) {
                String text = String.valueOf(texts[i]);
                int pad = Math.max(widths[i] - text.length(), 0);
                int left = aligns[i] == 2 ? pad : aligns[i] == 1 ? pad / 2 : 0;
                for (int k = 0; k < left; k++) {
                    line.append(' ');
                }
                line.append(text);
                for (int k = 0; k < pad - left; k++) {
                    line.append(' ');
                }
            }
            record(line.toString());
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
            record("[BITMAP " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        }

        @Override
        public void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException {
            record("[QR:" + data + "]");
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int textPosition, ICallback callback) throws RemoteException {
            record("[BARCODE:" + data + "]");
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) throws RemoteException {
        }

        /** Feeds paper: the open line (if any) ends with the first feed, each further feed adds an empty line. */
        @Override
        public void lineWrap(int lines, ICallback callback) throws RemoteException {
            synchronized (sPrinted) {
                for (int i = 0; i < lines; i++) {
                    endLine();
                }
            }
        }

        /** Everything is recorded as it comes, so there is nothing held back to commit. */
        @Override
        public void commitPrinterBuffer() throws RemoteException {
        }
    }
}
