package dialogs;

/** The options dialog, as far as the Appnext error callback reads it. */
public class OptionsDialog {

    public static class OptionHolder {

        /** Class-init marker that the Appnext error callback reads. */
        public static int REQUEST_CODE;
    }
}
