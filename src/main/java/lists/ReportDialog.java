package lists;

/** The report dialog, as far as the Appnext click callback reads it. */
public class ReportDialog {

    public static class ReportDialogItemHolder {

        /** Class-init marker that the Appnext click callback reads. */
        public static int clickCount;
    }
}
