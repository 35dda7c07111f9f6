// Stand-in for the Bukkit API: the chat colours that PlayerStats uses.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), GOLD('6'), WHITE('f');

    /** The sign that starts a colour or format code in a chat message. */
    private static final char SECTION_SIGN = '\u00a7';
    private static final String CODE_CHARACTERS = "0123456789abcdefklmnorABCDEFKLMNOR";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(SECTION_SIGN) + code;
    }

    /** Turns altColorChar into the section sign wherever a colour or format code character follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < text.length; i++) {
            if (text[i] == altColorChar && CODE_CHARACTERS.indexOf(text[i + 1]) >= 0) {
                text[i] = SECTION_SIGN;
            }
        }
        return new String(text);
    }
}
