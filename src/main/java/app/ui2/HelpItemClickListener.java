/*
 * Handles taps in a list owned by MoreSettingsFragment: it highlights the tapped row, then acts on
 * the row position. Rows 3 and 4 open a mail chooser: a share message, then a feedback mail whose
 * subject carries the installed version name. Row 5 opens the store page for this package, row 6
 * opens a web page, and row 7 replaces the screen with AboutUsFragment. Any other position only
 * changes the highlight.
 */
package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.text.StringUtils;
import util.ViewUtils;

import com.app.cobweb.aldua.R;

public final class HelpItemClickListener implements AdapterView.OnItemClickListener {

    public final MoreSettingsFragment owner;

    public HelpItemClickListener(MoreSettingsFragment moreSettingsFragment) {
        this.owner = moreSettingsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> listing, View item, int position, long id) {
        // Clears the background of every visible child first, so only the tapped row stays gray.
        // getChildCount covers only the rows currently laid out, not the whole adapter.
        for(int i = 0; i < listing.getChildCount(); i++) {
            listing.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
        }

        item.setBackgroundColor(Color.LTGRAY);

        // Actions are bound to row order, so adding or moving a row in the list's data changes
        // which action a tap triggers.
        if(position == 3) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"xyz@mail.example"});
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Al-Dua");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Al-Dua, is a handy collection of masnoon supplications for a range of situations for iPhone & iPad. Check it out:\n\nPlay Store: https://play.google.com/store/apps/details?id=com.app.cobweb.aldua&hl=en&gl=US\n\nApp Store: https://appsto.re/i66r33S");
            shareIntent.putExtra(Intent.EXTRA_CC, "ghi");
            shareIntent.setType("text/html");
            owner.startActivity(Intent.createChooser(shareIntent, "Send mail"));
        } else if(position == 4) {
            String versionName;
            // If the package lookup throws, the version falls back to an empty string, so the
            // subject is just the fixed prefix ending in its trailing space.
            try {
                versionName = owner.requireActivity().getPackageManager().getPackageInfo(owner.requireActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
            String subject = StringUtils.concat("Question/Feedback Al-Dua ", versionName);
            Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
            feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
            feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            feedbackIntent.putExtra(Intent.EXTRA_TEXT, "Assalam u Alaikum");
            feedbackIntent.putExtra(Intent.EXTRA_CC, "ghi");
            feedbackIntent.setType("text/html");
            owner.startActivity(Intent.createChooser(feedbackIntent, "Send mail"));
        } else if(position == 5) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(ViewUtils.toBuilder("market://details?id=").append(owner.requireActivity().getPackageName()).toString()));
            owner.startActivity(marketIntent);
        } else if(position == 6) {
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/apps.html")));
        } else if(position == 7) {
            // Same animated replace as the counter screens use: the first pair animates the
            // forward move and the second pair animates popping back.
            android.support.v4.app.FragmentManager fragmentManager = owner.requireActivity().getSupportFragmentManager();
            android.support.v4.app.BackStackRecord transaction = new android.support.v4.app.BackStackRecord(fragmentManager);
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            transaction.replace(new AboutUsFragment());
            transaction.commit();
        }

    }

}
