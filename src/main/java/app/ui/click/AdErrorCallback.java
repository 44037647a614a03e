/*
 * Appnext ad-error callback shared through three static instances, each fixed to one kind, whose
 * branches only read a request-code constant from their holder and return.
 */
package app.ui.click;

import com.appnext.core.callbacks.OnAdError;

import dialogs.OptionsDialog;
import dialogs.ReportDialogHolder;

public final class AdErrorCallback implements OnAdError {
   /**
    * The constants fix the kind, so the branch taken depends on which instance was registered.
    */
   public static final AdErrorCallback EPISODE_ROW = new AdErrorCallback(0);
   public static final AdErrorCallback OPTION_ROW = new AdErrorCallback(1);
   public static final AdErrorCallback REPORT_ROW = new AdErrorCallback(2);
   public final int kind;

   public AdErrorCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public final void adError(String message) {
      switch (this.kind) {
         case 0: {
            int requestCode = AnimeEpisodesAdapter.AnimeEpisodeHolder.REQUEST_CODE;
            return;
         }
         case 1: {
            int requestCode = OptionsDialog.OptionHolder.REQUEST_CODE;
            return;
         }
         default: {
            int requestCode = ReportDialogHolder.ReportDialogItemHolder.REQUEST_CODE;
            return;
         }
      }
   }
}
