package dialogs;

/** The report dialog, as far as the Appnext error callback reads it. */
public class ReportDialogHolder {

    public static class ReportDialogItemHolder {

        /** Class-init marker that the Appnext error callback reads. */
        public static int REQUEST_CODE;
    }
}
