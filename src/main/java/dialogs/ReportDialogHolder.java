package dialogs;

/** The report dialog, as far as the Appnext error callback reads it. */
public class ReportDialogHolder {

    /** The screen the dialog shows on. */
    public android.content.Context context;

    public static class ReportDialogItemHolder {

        public final ReportDialogHolder outer;

        public ReportDialogItemHolder(ReportDialogHolder outer) {
            this.outer = outer;
        }

        /** Class-init marker that the Appnext error callback reads. */
        public static int REQUEST_CODE;
    }
}
