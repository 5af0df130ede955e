/*
 * Turns an int into a string and, when Flags.flag is zero, adds a prefix to numbers with one to
 * three characters. The prefix strings come from a private XOR helper.
 */
package unnamed;

public class NumberFormatter {

  // prefixes numbers of up to three digits
  public static String formatPadded(int n) {

    String s = String.valueOf(n);

    if (Flags.flag == 0) {

      // A three-character number gets one leading zero, so 123 becomes 0123; lengths 1 and 2 get
      // decoded prefixes. Strings of four or more characters are returned unchanged.
      switch (s.length()) {
        case 3:
          s = "0".concat(s);
          break;
        case 2:
          s = xorDecode("").concat(s);
          break;
        case 1:
          s = xorDecode("").concat(s);
          break;
      }
    }

    return s;
  }

  /**
   * Uses the same five-key cycling XOR scheme as AppStatus.xorDecode, but with different keys; an
   * empty input is returned early for the same reason.
   */
  private static String xorDecode(java.lang.String str) {
    if (str.length() == 0) return str;

    char[] charArray = str.toCharArray();

    int i = 0;
    do {

      switch (i % 5) {

        case 0:
          charArray[i] ^= 71;
          break;
        case 1:
          charArray[i] ^= 56;
          break;
        case 2:
          charArray[i] ^= 89;
          break;
        case 3:
          charArray[i] ^= 13;
          break;
        default:
          charArray[i] ^= 95;
          break;
      }
      i++;
    } while (i < charArray.length);

    return new String(charArray);
  }
}
