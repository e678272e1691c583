/*
 * Normalises Arabic-script text so words can be compared. washWord keeps only characters in
 * persianChars, turns a zero-width non-joiner into a space, maps Arabic yeh and alef maksura to
 * Farsi yeh and Arabic kaf to keheh, and strips leading spaces. withoutErab drops the erab marks,
 * and isApproximatelyEqual compares two strings after both steps. seperateWords splits text on
 * separators, optionally washing each word, and getPath resolves a content or file Uri to a path.
 */
package jaldaza.mohammad.quran_test;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class HelperStrings {
    /**
     * Holds letters, the seven erab marks and a space, so washWord keeps marks and spaces and
     * drops everything else.
     */
    public static char[] persianChars = {
            '\u0627', '\u0628', '\u067e', '\u062a', '\u062b', '\u062c', '\u0686', '\u062d', '\u062e', '\u062f',
            '\u0630', '\u0631', '\u0632', '\u0698', '\u0633', '\u0634', '\u0635', '\u0636',
            '\u0637', '\u0638', '\u0639', '\u063a', '\u0641', '\u0642', '\u06a9', '\u06af', '\u0644', '\u0645',
            '\u0646', '\u0648', '\u0647', '\u06cc', '\u0622', '\u0623', '\u0625', '\u0624',
            '\u0621', '\u0629', '\u064a', '\u06c0', '\u0626', '\u0643', '\u0649',
            '\u064b', '\u064c', '\u064d', '\u064e', '\u064f', '\u0650', '\u0651', ' '
    };
    public static char[] erab = {
            '\u064b', '\u064c', '\u064d', '\u064e', '\u064f', '\u0650', '\u0651'
    };

    public static boolean isErab(char argChar) {
        boolean result = false;
        for (int i = 0; i < erab.length; i++) {
            if (argChar == erab[i]) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isPersian(char argChar) {
        boolean result = false;
        for (int i = 0; i < persianChars.length; i++) {
            if (argChar == persianChars[i]) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * For example, a letter followed by a fatha becomes just the letter; all other characters are
     * kept as they are.
     */
    public static String withoutErab(String word) {
        String result = "";
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (!isErab(c)) {
                result += c;
            }
        }
        return result;
    }

    public static String washWord(String word) {
        String buffer = "";
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            if (isPersian(c)) {
                buffer += c;
            }
            if (c == '\u200C') {
                buffer += " ";
            }
        }
        buffer = buffer.replace("\u064a", "\u06cc");
        buffer = buffer.replace("\u0649", "\u06cc");
        buffer = buffer.replace("\u0643", "\u06a9");
        while (buffer.startsWith(" "))
            buffer = removeFromBegining(buffer, " ", false);

        return buffer;
    }

    /**
     * Returns the whole sentence when the separator is absent, and "" when the sentence starts
     * with it.
     */
    public static String getFirstWord(String sentence, String seperator) {
        String result = sentence;
        int indexSpace = sentence.indexOf(seperator);
        if (indexSpace != -1) {
            result = sentence.substring(0, indexSpace);
        }
        return result;
    }

    /**
     * Each pass strips separators from the front, takes the text up to the next separator, and
     * adds it (washed if justPersian) unless it is empty and leaveEmptySections is false. Then it
     * cuts that text off the front. With " ", "a  b" gives [a, b], or [a, "", b] when
     * leaveEmptySections is true, because only one space is stripped per pass. A trailing
     * separator never yields an empty last section.
     */
    public static ArrayList<String> seperateWords(String allText, String seperator, boolean justPersian,
                                                  boolean leaveEmptySections) {
        String open = allText;
        String buffer = "", washedWord = "";
        ArrayList<String> result = new ArrayList<String>();
        do {
            open = removeFromBegining(open, seperator, leaveEmptySections);
            if (open.length() > 0) {
                buffer = getFirstWord(open, seperator);
                washedWord = washWord(buffer);
                // When justPersian is true, a word that washes to empty also fails the else
                // branch, so non-Persian words are dropped.
                if (((washedWord.length() > 0) | leaveEmptySections) & justPersian)
                    result.add(washedWord);
                else if (((buffer.length() > 0) | leaveEmptySections) & !justPersian)
                    result.add(buffer);
                open = removeFromBegining(open, buffer, leaveEmptySections);
            }
        } while (open.length() > 0);
        return result;
    }

    public static ArrayList<String> seperateWords(String allText, String[] seperators, boolean justPersian,
                                                  boolean leaveEmptySections) {
        String open = allText;

        // Every other separator is turned into the first before splitting; for example {" ", ","}
        // turns "a,b" into "a b". seperators must have at least one element.
        if (seperators.length > 1) {
            for (int i = 1; i < seperators.length; i++) {
                open = open.replace(seperators[i], seperators[0]);
            }
        }

        return seperateWords(open, seperators[0], justPersian, leaveEmptySections);
    }

    /**
     * Removes filter from the start as many times as it repeats, or at most once when
     * justRemoveFirst is true. ("   x", " ", false) gives "x", and with true it gives "  x".
     */
    public static String removeFromBegining(String text, String filter, boolean justRemoveFirst) {
        String open = text;
        boolean finish = false;
        do {
            if (open.length() >= filter.length()) {
                if (open.startsWith(filter)) {
                    open = open.substring(filter.length(), open.length());
                } else
                    finish = true;
            } else
                finish = true;
            if (justRemoveFirst)
                finish = true;
        } while (!finish);
        return open;
    }

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // For content Uris the _data column is read. A null cursor or a missing column raises an
        // exception, which the catch turns into a null result, as it does for any scheme other
        // than content or file.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow("_data");
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // fall through and return null
            } finally {
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static boolean isApproximatelyEqual(String string1, String string2) {
        boolean result = false;
        // Both sides are washed and then stripped of erab. Strings that differ only in marks,
        // dropped characters, ye or kaf variants, ZWNJ versus space, or leading spaces therefore
        // compare equal.
        String string1Edit = withoutErab(washWord(string1));
        String string2Edit = withoutErab(washWord(string2));

        if (string1Edit.length() == string2Edit.length()) {
            result = true;
            for (int i = 0; i < string1Edit.length(); i++) {
                if (string1Edit.charAt(i) != string2Edit.charAt(i)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
