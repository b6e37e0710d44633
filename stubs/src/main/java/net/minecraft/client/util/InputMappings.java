// Stand-in for the game's InputMappings (stubs/): a keyboard key by its GLFW code, and its name.
package net.minecraft.client.util;

public class InputMappings {

    public static final class Input {
        private final int keyCode;

        public Input(int keyCode) { this.keyCode = keyCode; }

        public int getKeyCode() { return keyCode; }

        /** The translation key, as key.keyboard.apostrophe or key.keyboard.a. */
        public String getTranslationKey() {
            if (keyCode >= 65 && keyCode <= 90) return "key.keyboard." + (char) (keyCode + 32);
            if (keyCode >= 48 && keyCode <= 57) return "key.keyboard." + (char) keyCode;
            switch (keyCode) {
                case 32: return "key.keyboard.space";
                case 39: return "key.keyboard.apostrophe";
                case 44: return "key.keyboard.comma";
                case 45: return "key.keyboard.minus";
                case 46: return "key.keyboard.period";
                case 47: return "key.keyboard.slash";
                case 59: return "key.keyboard.semicolon";
                case 61: return "key.keyboard.equal";
                // Only letters, digits and a few punctuation keys are named here; every other code
                // gives key.keyboard.unknown, where the game names each key.
                default: return "key.keyboard.unknown";
            }
        }

        @Override public boolean equals(Object o) { return o instanceof Input && ((Input) o).keyCode == keyCode; }
        @Override public int hashCode() { return keyCode; }
    }
}
