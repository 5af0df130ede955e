/*
 * Assembles plain-text reports about an image from fragments passed through decodeText, the image
 * size and file name, the export settings, and strings looked up in Resources. Each public builder
 * starts with the entry section from buildEntryText, adds the image lines and ends with
 * buildFooter. The static flag ReportFlags.debug is read when each builder starts, and while it is
 * set the gamma and format-specific sections are skipped. buildSizedReport can invert that flag
 * after it finishes, so the order of calls changes what later reports contain.
 */
package imaging;

import app.filechooser.Resources;

import java.awt.Dimension;

import unnamed.ExportSettings;
import unnamed.JFrmPrj;
import unnamed.Settings;

public class ReportBuilder {
    
    // Build full report with settings
    public static String buildFullReport(String fileName, int charCount, Dimension imageSize, 
                                        boolean gammaTest, Settings settings) {
        // The shared flag is copied once here, but buildEntryText reads it again on its own, so
        // the two agree only if nothing changes the flag in between.
        boolean debug = ReportFlags.debug;
        StringBuffer sb = new StringBuffer();
        
        // Settings are passed on so that the format-0 branch of the entry section can add the
        // names from getFirst and getSecond.
        sb.append(buildEntryText(fileName, settings));
        
        // Image info
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(imageSize.width).append(decodeText("")).append(imageSize.height).append(decodeText(""))));
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(fileName).append(decodeText(""))));
        
        // The gamma lines appear only while the flag is clear, with one fragment when gammaTest is
        // true and a different one when it is false.
        if (!debug) {
            if (gammaTest) {
                sb.append(decodeText(""));
                if (debug) {
                    int flags = JFrmPrj.flags;
                    flags += 1;
                    JFrmPrj.flags = flags;
                    
                    sb.append(decodeText(""));
                }
            } else {
                sb.append(decodeText(""));
            }
        }
        
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(charCount).append(decodeText(""))));
        sb.append(decodeText(""));
        // ExportSettings.getFile() must return a file here, because calling getName on null throws
        // a NullPointerException.
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(ExportSettings.getFile().getName()).append(decodeText(""))));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        // The division happens before the multiplication and is done on ints, so a width of 1000
        // gives 333 * 2 = 666, and any width under 2 gives 0.
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(String.valueOf(imageSize.width / 3 * 2)).append(decodeText(""))));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        // Unlike buildEntryText, this part does not check for null, so settings and both of its
        // parts must be non-null.
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(settings.getSecond().getName()).append(decodeText(""))));
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(settings.getFirst().getName()).append(decodeText(""))));
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(settings.getValue()).append(decodeText(""))));
        sb.append(decodeText(""));
        
        sb.append(buildFooter());
        return sb.toString();
    }
    
    // Build simple report without settings
    public static String buildSizedReport(String fileName, Dimension imageSize, boolean needsGammaTest) {
        boolean debug = ReportFlags.debug;
        StringBuffer sb = new StringBuffer();
        
        // buildPlainText passes null settings, so the entry section never adds any settings names.
        sb.append(buildPlainText(fileName));
        sb.append(decodeText(""));
        
        // Image info
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(fileName).append(decodeText(""))));
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(imageSize.width).append(decodeText("")).append(imageSize.height).append(decodeText(""))));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        
        if (!debug) {
            if (needsGammaTest) {
                sb.append(decodeText(""));
                if (debug) {
                    sb.append(decodeText(""));
                }
            } else {
                sb.append(decodeText(""));
            }
        }
        
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        
        sb.append(buildFooter());
        String report = sb.toString();
        
        // This runs after the report string is built, so it does not change this result. When
        // JFrmPrj.flags is nonzero, the flag becomes the opposite of the value read at the start,
        // and the next call to either builder takes the other branches.
        if (JFrmPrj.flags != 0) {
            ReportFlags.debug = !debug;
        }
        return report;
    }
    
    private static String buildPlainText(String fileName) {
        return buildEntryText(fileName, null);
    }
    
    /**
     * Adds header fragments with three Resources lookups. While the flag is clear it then adds a
     * block chosen by ExportSettings.getFormat(). Format 0 gives the file name, the export file
     * name and any settings names. Format 1 gives the file name between two resource strings. Any
     * other format value adds nothing in the switch but still gets the two closing fragments.
     */
    private static String buildEntryText(String fileName, Settings settings) {
        boolean debug = ReportFlags.debug;
        StringBuffer sb = new StringBuffer();
        sb.append(decodeText(""));
        
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(Resources.getString(decodeText(""))).append(decodeText(""))));
        sb.append(decodeText(""));
        
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(Resources.getString(decodeText(""))).append(decodeText(""))));
        sb.append(String.valueOf(Resources.getString(decodeText(""))).concat(decodeText("")));
        
        if (!debug) {
            switch(ExportSettings.getFormat()) {
                case 0:
                    sb.append(String.valueOf(Resources.getString(decodeText(""))).concat(decodeText("")));
                    sb.append(String.valueOf(new StringBuffer(String.valueOf(Resources.getString(decodeText(""))))
                           .append(fileName)
                           .append(decodeText(""))
                           .append(ExportSettings.getFile().getName())
                           .append(decodeText(""))));
                    
                    // Each name is added only when it is non-null and non-empty, so an empty first
                    // name also drops the fragment that follows it.
                    if (settings != null) {
                        String name = settings.getFirst().getName();
                        
                        if (name != null && !name.equals("")) {
                            sb.append(String.valueOf(name).concat(decodeText("")));
                        }
                        
                        name = settings.getSecond().getName();
                        if (name != null && !name.equals("")) {
                            sb.append(name);
                        }
                    }
                    
                    sb.append(Resources.getString(decodeText("")));
                    sb.append(decodeText(""));
                    break;
                    
                case 1:
                    sb.append(String.valueOf(Resources.getString(decodeText(""))).concat(decodeText("")));
                    // A literal space separates the resource label from the file name.
                    sb.append(String.valueOf(new StringBuffer(String.valueOf(Resources.getString(decodeText("")))).append(" ").append(fileName).append(Resources.getString(decodeText("")))));
                    sb.append(decodeText(""));
                    break;
            }
            
            sb.append(decodeText(""));
            sb.append(decodeText(""));
        }
        
        return sb.toString();
    }
    
    /**
     * Wraps a single resource lookup in fixed fragments. Both builders append this last.
     */
    private static String buildFooter() {
        StringBuffer sb = new StringBuffer();
        sb.append(decodeText(""));
        sb.append(String.valueOf(new StringBuffer(decodeText("")).append(Resources.getString(decodeText(""))).append(decodeText(""))));
        sb.append(decodeText(""));
        sb.append(decodeText(""));
        return sb.toString();
    }
    
    // XOR each character with a repeating five-value key
    private static String decodeText(String text) {
        // An empty input comes back unchanged. Without this check the do-while would read chars[0]
        // of an empty array and throw ArrayIndexOutOfBoundsException.
        if (text.length() == 0) return text;
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = 0;
        
        do {
            int k;
            char c = chars[i];
            // The key depends on the position mod 5. For example, position 7 gives 7 % 5 = 2, so k
            // = 39. Because XOR undoes itself, applying this method twice returns the original
            // text.
            switch (i % 5) {
                case 0:  k = 73;   break;
                case 1:  k = 115;  break;
                case 2:  k = 39;   break;
                case 3:  k = 92;   break;
                default: k = 26;   break;
            }
            
            // Every key is below 128, so the XOR changes only the low seven bits of each char.
            chars[i] = (char) (c ^ k);
            i++;
        } while (i < length);
        return new String(chars);
    }
}
