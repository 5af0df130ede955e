package unnamed;

import java.io.File;

/**
 * Klasa przechowująca ustawienia pliku oraz parametry zdjęcia
 */
public class ExportSettings
{
    /**
     * Format codes are RatioPanel's combo index, passed straight through by chooseOutput; keep the
     * two in the same order.
     */
    public static final int FORMAT_JPEG = 0;
    public static final int FORMAT_PNG = 1;
    /**
     * All settings are static, so the whole program shares one export configuration.
     */
    private static File file = null;
    private static String fileName = decrypt("");
    private static boolean keepOriginal = true;
    private static boolean compress = true;
    /**
     * The width and height are used as given unless keepOriginal is set when configure runs.
     */
    private static int width = 400;
    private static int height = 300;
    private static boolean fitToWidth = true;
    /**
     * A percentage; writeImage divides it by 100, so 75 means JPEG quality 0.75.
     */
    private static int quality = 75;
    private static int format = FORMAT_JPEG;
    /**
     * This only affects JPEG output in writeImage.
     */
    private static boolean progressive = true;
    
    /**
     * konfiguruje ustawienia zdjęć
     * @param file plik z przypisanym mu obrazkiem
     * @param keepOriginal czy zostawić oryginalne rozmiary
     * @param compress czy kompresować
     * @param width szerokość
     * @param height wysokość
     * @param fitToWidth czy dopasować do szerokości
     * @param quality jakość poszczeólna
     * @param format format obrazu
     * @param progressive progresywne ładowanie
     */
    public static void configure(File file, 
        boolean keepOriginal, boolean compress, 
        int width, int height, boolean fitToWidth,
        int quality, int format, boolean progressive)
    {
        // The file must not be null. The name is lowercased, so the output and backup names are
        // lowercase too.
        fileName = file.getName().toLowerCase();
        if(fileName.endsWith(decrypt(""))) {
            ExportSettings.file = file;
            fileName = fileName.substring(0, fileName.lastIndexOf(""));
        } else if(fileName.endsWith(decrypt(""))) {
            ExportSettings.file = file;
            fileName = fileName.substring(0, fileName.lastIndexOf(""));
        } else {
            // Here the stored file is a sibling named fileName plus a decrypted constant, not the
            // file that was chosen.
            ExportSettings.file = new File(file.getParent(), fileName + decrypt(""));
        }
        
        ExportSettings.keepOriginal = keepOriginal;
        ExportSettings.compress = compress;
        // This overrides the given size with the first frame's, so ImageList must hold at least
        // one frame.
        if(ExportSettings.keepOriginal) {
            width = ImageList.getImageObject(0)
                .getWidth();
            height = ImageList.getImageObject(0)
                .getHeight();
        }
        ExportSettings.width = width;
        ExportSettings.height = height;
        ExportSettings.fitToWidth = fitToWidth;
        ExportSettings.quality = quality;
        ExportSettings.format = format;
        ExportSettings.progressive = progressive;
    }
    
    /**
     * @return plik z obrazkiem
     */
    public static File getFile() {
        return file;
    }
    
    /**
     * @return nazwa pliku
     */
    public static String getFileName() {
        return fileName;
    }
    
    /**
     * @return plik z obrazkiem do zapisu
     */
    public static File getOutputFile() {
        // Call configure first, because file stays null until then.
        return new File(file.getParent(), getOutputName());
    }
    
    /**
     * @return nazwa pliku po zapisie
     */
    public static String getOutputName() {
        String n = ExportSettings.fileName;
        // Any other format code adds nothing to the name.
        switch (format) {
            case FORMAT_JPEG:
                n += decrypt("");
                break;
            case FORMAT_PNG:
                n += decrypt("");
                break;
            default:
                break;
        }
        return n;
    }

    /**
     * @return plik kopii zapasowej
     */
    public static File getBackupFile() {
        return new File(file.getParent(), 
            fileName + decrypt(""));
    }
    
    /**
     * @return czy zachować oryginał
     */
    public static boolean isKeepOriginal() {
        return keepOriginal;
    }
    
    /**
     * @return czy kompresować
     */
    public static boolean isCompress() {
        return compress;
    }

    /**
     * @param width ustawia szerokość pliku
     */
    public static void setWidth(int width) {
        // Sets the width directly, with no keepOriginal override.
        ExportSettings.width = width;
    }
    
    /**
     * @return szerokość pliku
     */
    public static int getWidth() {
        return width;
    }

    /**
     * @param height ustawia wysokość pliku
     */
    public static void setHeight(int height) {
        ExportSettings.height = height;
    }

    /**
     * @return wysokość pliku
     */
    public static int getHeight() {
        return height;
    }
    
    /**
     * @return czy plik dopasowany do szerokości
     */
    public static boolean isFitToWidth() {
        return fitToWidth;
    }
    
    /**
     * @return jakość pliku
     */
    public static int getQuality() {
        return quality;
    }
    
    /**
     * @return czy zapisać progresywnie
     */
    public static boolean isProgressive() {
        return progressive;
    }
    
    /**
     * @return format pliku
     */
    public static int getFormat() {
        return format;
    }

    /**
     * odszyfrowuje zaszyfrowane stałe tekstowe (XOR z kluczem 5-znakowym)
     */
    private static String decrypt(String s) {
        // The do-while reads chars[0] before its test, so empty input must return here.
        if(s.length() == 0) return s;
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            // The key cycles by position modulo 5, so position 7 uses the same key as position 2.
            switch (i % 5) {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 7;
                    break;
            }
            // XOR undoes itself, so applying this twice gives back the input.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }
    
}
