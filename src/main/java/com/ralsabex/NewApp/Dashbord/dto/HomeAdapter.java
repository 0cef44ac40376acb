/*
 * Shows an array of MyHomeData items as a RecyclerView list of single-TextView rows, and turns a
 * tap on a row's text into the launch of another screen. The caller passes the array to the
 * constructor. RecyclerView then asks getItemCount for its length, builds rows through
 * onCreateViewHolder, and calls onBindViewHolder for each visible index, which sets the row text
 * from getDescription and attaches a click listener. That listener compares the item's lead id
 * string with the literals "0" to "386": eight ids open their own activities, and the other 379
 * open DetailsActivity with a String "position" extra from "0" to "378" plus the item's
 * description. An id outside that set, or one written another way such as "007", makes the tap do
 * nothing.
 */
package com.ralsabex.NewApp.Dashbord.dto;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.NewApp.Dashbord.ui.AadhaarEnrolmentActivity;
import com.ralsabex.NewApp.Dashbord.ui.AadhaarServiceActivity;
import com.ralsabex.NewApp.Dashbord.ui.AadhaarUpdateActivity;
import com.ralsabex.NewApp.Dashbord.ui.BharatGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.DetailsActivity;
import com.ralsabex.NewApp.Dashbord.ui.HPGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.IndaneGasActivity;
import com.ralsabex.NewApp.Dashbord.ui.PostalBankingActivity;
import com.ralsabex.NewApp.Dashbord.ui.PostalMailActivity;
import com.ralsabex.R;

/**
 * The item array is its only state, and getItemCount and onBindViewHolder both read that one
 * array. As long as the same array stays in place, the row count and the indexed lookups agree.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * The array is stored by reference and not copied. Writes to its elements after construction
     * show up the next time a row is bound. Its length is fixed, because it is a Java array.
     */
    private MyHomeData[] listdata;

    /**
     * Accepts the array as given. A null array is stored without complaint and fails only later,
     * when getItemCount reads its length and throws NullPointerException.
     */
    public HomeAdapter(MyHomeData[] listdata) {
        this.listdata = listdata;
    }

    /**
     * Builds one row view per call from home_adapter_item. viewType is ignored because this
     * adapter offers one row type, so every holder has the same layout and can be reused for any
     * position.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the row uses the same theme and
        // resources as the RecyclerView that holds it.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the layout's width and height be resolved
        // against the RecyclerView while leaving the attaching to RecyclerView, which adds and
        // removes rows itself. Attaching here would give the row a parent before RecyclerView adds
        // it, and RecyclerView would reject it.
        View listItem = layoutInflater.inflate(R.layout.home_adapter_item, parent, false);
        // The holder looks up the description TextView once, here, so later binds on this holder
        // do not search the view tree again.
        return new ViewHolder(listItem);
    }

    /**
     * Called with an index from 0 to getItemCount() minus 1 each time a row scrolls into view or
     * is rebound. The holder may be a recycled one that showed another item before, so everything
     * set here replaces what that item left behind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous listener below can capture it. The listener holds this
        // exact item, not the index, so if a different item later sits at this index, the listener
        // does not see it until the row is bound again.
        final MyHomeData myListData = listdata[position];
        // Appending an empty string turns whatever getDescription returns into a String for
        // setText. A null reference becomes the visible text "null" rather than an empty row.
        holder.descrition.setText(myListData.getDescription() + "");
        // The listener sits on the TextView, not on the whole itemView, so only taps that land on
        // the text react. A new listener is set on every bind, replacing the one a recycled holder
        // carried for its previous item.
        holder.descrition.setOnClickListener(new View.OnClickListener() {
            // Runs on each tap and reads the lead id afresh at that moment, not at bind time. It
            // evaluates all 387 comparisons below in order, because they are separate if
            // statements with no else and no return. Each literal appears once, so at most one
            // branch starts an activity. A null lead id throws NullPointerException at the first
            // comparison, and any id outside "0" to "386" fails every test and nothing happens.
            @Override
            public void onClick(View view) {
                // Lead ids "0", "1" and "2" open three activities of their own with a plain Intent
                // that carries no extras. Those screens receive nothing from the item, not even
                // its description.
                if (myListData.getLeadid().equals("0")) {
                    // The Intent names the target class directly, so the launch needs no intent
                    // filter. view.getContext() is the context the row was inflated with, taken
                    // from the RecyclerView.
                    view.getContext().startActivity(new Intent(view.getContext(), AadhaarEnrolmentActivity.class));
                }
                // "1" goes to its own activity the same way. Like "0" and "2", it takes no
                // DetailsActivity position, which is why positions start at "0" with lead id "3".
                if (myListData.getLeadid().equals("1")) {
                    view.getContext().startActivity(new Intent(view.getContext(), AadhaarUpdateActivity.class));
                }
                // "2" is the last of the opening group of ids with their own screens. From "3" on,
                // the ids share DetailsActivity until "81" interrupts.
                if (myListData.getLeadid().equals("2")) {
                    view.getContext().startActivity(new Intent(view.getContext(), AadhaarServiceActivity.class));
                }
                // From "3" to "80", the position sent is the lead id minus 3, the number of ids
                // with their own screens that come before it. Here 3 - 3 = 0, the first
                // DetailsActivity position.
                if (myListData.getLeadid().equals("3")) {
                    // A new Intent is built on every tap, so extras from an earlier tap never
                    // carry over into this launch.
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    // The position travels as a String extra, not an int. A receiver that reads
                    // the key "position" with an int getter would get its default value, not this
                    // number. The key is case-sensitive.
                    in.putExtra("position", "0");
                    // The description extra uses the same empty-string append as the row text, so
                    // it carries "null" for a null description. It is read at tap time, so if
                    // getDescription now returns something other than what was shown at bind time,
                    // the extra carries the newer value. The key starts with a capital D.
                    in.putExtra("Description", myListData.getDescription() + "");
                    // The activity starts only after both extras are set. Extras added to the
                    // Intent after this call would not reach the launched screen.
                    view.getContext().startActivity(in);
                }
                // Lead id "4" sends position "1", which is 4 minus the offset of 3, with the same
                // two extras as the block above.
                if (myListData.getLeadid().equals("4")) {
                    // Each block declares its own local Intent named in. Reusing the name is legal
                    // because each if body is a separate scope.
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "1");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "5" becomes position "2". While no id with its own screen lies between two lead
                // ids, a step of one in the lead id moves the position by one.
                if (myListData.getLeadid().equals("5")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "2");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "3" goes to lead id "6": the three DetailsActivity ids "3", "4" and "5"
                // come before it.
                if (myListData.getLeadid().equals("6")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "3");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "7" gives position "4". The match is exact, so "7 " with a trailing
                // space would open nothing.
                if (myListData.getLeadid().equals("7")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "4");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "8" opens the detail screen at position "5", which is 8 minus 3.
                if (myListData.getLeadid().equals("8")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "5");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "6" goes to "9", the last single-digit lead id handled by
                // DetailsActivity. Only exact string equality matters, so the change to two digits
                // at "10" changes nothing.
                if (myListData.getLeadid().equals("9")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "6");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "10" maps to position "7" (10 - 3), so the id literal and the position literal
                // no longer have the same length.
                if (myListData.getLeadid().equals("10")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "7");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "11" sends position "8". The extras are the same two keys as in every
                // DetailsActivity branch.
                if (myListData.getLeadid().equals("11")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "8");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 12 - 3 = 9, so "12" carries position "9", the last single-digit position.
                if (myListData.getLeadid().equals("12")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "9");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "13" gets position "10". Because the position is a String, "10" is sent as two
                // characters, not as a number.
                if (myListData.getLeadid().equals("13")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "10");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "14" gives position "11". By this point, 14 comparisons ("0" to "13")
                // have already failed for this tap.
                if (myListData.getLeadid().equals("14")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "11");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "12" goes to "15". The offset stays 3 because no id with its own screen
                // lies between "3" and "80".
                if (myListData.getLeadid().equals("15")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "12");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "16" opens DetailsActivity at position "13".
                if (myListData.getLeadid().equals("16")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "13");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "17" gives 17 - 3 = 14, sent as position "14".
                if (myListData.getLeadid().equals("17")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "14");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "18" carries position "15" and the row's description.
                if (myListData.getLeadid().equals("18")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "15");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "16" goes to lead id "19". Sixteen DetailsActivity ids, "3" to "18",
                // come before it.
                if (myListData.getLeadid().equals("19")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "16");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "20" maps to position "17".
                if (myListData.getLeadid().equals("20")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "17");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "21" sends position "18". A tap matching here still goes on to test
                // every remaining literal up to "386".
                if (myListData.getLeadid().equals("21")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "18");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 22 - 3 = 19, so "22" gets position "19".
                if (myListData.getLeadid().equals("22")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "19");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "23" opens the detail screen at position "20".
                if (myListData.getLeadid().equals("23")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "20");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "24" sends position "21".
                if (myListData.getLeadid().equals("24")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "21");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "22" goes to "25". A leading zero, as in "025", would fail this test.
                if (myListData.getLeadid().equals("25")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "22");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "26" maps to position "23", still with offset 3.
                if (myListData.getLeadid().equals("26")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "23");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "27" gives position "24".
                if (myListData.getLeadid().equals("27")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "24");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 28 - 3 = 25: "28" carries position "25".
                if (myListData.getLeadid().equals("28")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "25");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "29" opens DetailsActivity with position "26".
                if (myListData.getLeadid().equals("29")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "26");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "30" sends position "27". The description extra is read from the same
                // captured item as the lead id.
                if (myListData.getLeadid().equals("30")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "27");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "28" goes to "31".
                if (myListData.getLeadid().equals("31")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "28");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "32" maps to position "29".
                if (myListData.getLeadid().equals("32")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "29");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "33" gives 33 - 3 = 30, sent as "30".
                if (myListData.getLeadid().equals("33")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "30");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "34" carries position "31".
                if (myListData.getLeadid().equals("34")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "31");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "32" goes to lead id "35".
                if (myListData.getLeadid().equals("35")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "32");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "36" opens the detail screen at position "33".
                if (myListData.getLeadid().equals("36")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "33");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "37" sends position "34". Thirty-seven comparisons run before this one
                // is reached.
                if (myListData.getLeadid().equals("37")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "34");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 38 - 3 = 35, so "38" gets position "35".
                if (myListData.getLeadid().equals("38")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "35");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "39" maps to position "36".
                if (myListData.getLeadid().equals("39")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "36");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "40" gives position "37".
                if (myListData.getLeadid().equals("40")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "37");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "38" goes to "41", the same offset of 3 as the first DetailsActivity
                // id.
                if (myListData.getLeadid().equals("41")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "38");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "42" opens DetailsActivity at position "39".
                if (myListData.getLeadid().equals("42")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "39");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "43" sends position "40".
                if (myListData.getLeadid().equals("43")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "40");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 44 - 3 = 41: "44" carries position "41".
                if (myListData.getLeadid().equals("44")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "41");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "45" maps to position "42".
                if (myListData.getLeadid().equals("45")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "42");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "43" goes to lead id "46". Positions "0" to "42" were given to ids "3"
                // to "45".
                if (myListData.getLeadid().equals("46")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "43");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "47" opens the detail screen with position "44".
                if (myListData.getLeadid().equals("47")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "44");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "48" gives position "45".
                if (myListData.getLeadid().equals("48")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "45");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "49" carries position "46", which is 49 minus 3.
                if (myListData.getLeadid().equals("49")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "46");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "47" goes to "50".
                if (myListData.getLeadid().equals("50")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "47");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "51" maps to position "48".
                if (myListData.getLeadid().equals("51")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "48");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "52" sends 52 - 3 = 49, as "49".
                if (myListData.getLeadid().equals("52")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "49");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "53" opens DetailsActivity at position "50".
                if (myListData.getLeadid().equals("53")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "50");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "51" goes to lead id "54".
                if (myListData.getLeadid().equals("54")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "51");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "55" carries position "52".
                if (myListData.getLeadid().equals("55")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "52");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "56" gives position "53".
                if (myListData.getLeadid().equals("56")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "53");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 57 - 3 = 54, so "57" gets position "54".
                if (myListData.getLeadid().equals("57")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "54");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "58" maps to position "55".
                if (myListData.getLeadid().equals("58")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "55");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "59" sends position "56".
                if (myListData.getLeadid().equals("59")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "56");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "57" goes to "60".
                if (myListData.getLeadid().equals("60")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "57");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "61" opens the detail screen at position "58".
                if (myListData.getLeadid().equals("61")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "58");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "62" gives 62 - 3 = 59.
                if (myListData.getLeadid().equals("62")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "59");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "63" carries position "60".
                if (myListData.getLeadid().equals("63")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "60");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "61" goes to lead id "64".
                if (myListData.getLeadid().equals("64")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "61");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "65" maps to position "62".
                if (myListData.getLeadid().equals("65")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "62");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "66" sends position "63".
                if (myListData.getLeadid().equals("66")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "63");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 67 - 3 = 64: "67" gets position "64".
                if (myListData.getLeadid().equals("67")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "64");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "68" opens DetailsActivity with position "65".
                if (myListData.getLeadid().equals("68")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "65");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "66" goes to "69".
                if (myListData.getLeadid().equals("69")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "66");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "70" gives position "67".
                if (myListData.getLeadid().equals("70")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "67");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "71" carries position "68".
                if (myListData.getLeadid().equals("71")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "68");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 72 - 3 = 69, so "72" maps to position "69".
                if (myListData.getLeadid().equals("72")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "69");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "73" sends position "70".
                if (myListData.getLeadid().equals("73")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "70");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "74" opens the detail screen at position "71".
                if (myListData.getLeadid().equals("74")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "71");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "72" goes to lead id "75".
                if (myListData.getLeadid().equals("75")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "72");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "76" carries position "73".
                if (myListData.getLeadid().equals("76")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "73");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "77" gives 77 - 3 = 74.
                if (myListData.getLeadid().equals("77")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "74");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "78" maps to position "75".
                if (myListData.getLeadid().equals("78")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "75");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "76" goes to "79".
                if (myListData.getLeadid().equals("79")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "76");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "80" is the last id with offset 3: 80 - 3 = 77. The next DetailsActivity id,
                // "83", continues at "78".
                if (myListData.getLeadid().equals("80")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "77");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }

                // "81" breaks the run. It opens its own activity with no extras and takes no
                // position, so the position sequence pauses at "77".
                if (myListData.getLeadid().equals("81")) {
                    view.getContext().startActivity(new Intent(view.getContext(), PostalMailActivity.class));
                }
                // "82" is the second id in this gap with its own screen. Together with "81", it
                // raises the offset between lead id and position from 3 to 5 for the ids that
                // follow.
                if (myListData.getLeadid().equals("82")) {
                    view.getContext().startActivity(new Intent(view.getContext(), PostalBankingActivity.class));
                }
                // From "83" to "96", the position is the lead id minus 5. Here 83 - 5 = 78,
                // directly after position "77" for "80", so the positions have no gap.
                if (myListData.getLeadid().equals("83")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "78");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "84" sends 84 - 5 = 79.
                if (myListData.getLeadid().equals("84")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "79");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "85" carries position "80". It is the first id whose position matches the lead
                // id "80", which means something else in another branch.
                if (myListData.getLeadid().equals("85")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "80");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "81" goes to "86". It is the same digits as lead id "81", but sent as a
                // position to DetailsActivity.
                if (myListData.getLeadid().equals("86")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "81");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "87" maps to position "82" with offset 5.
                if (myListData.getLeadid().equals("87")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "82");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "88" gives position "83".
                if (myListData.getLeadid().equals("88")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "83");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 89 - 5 = 84, so "89" gets position "84".
                if (myListData.getLeadid().equals("89")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "84");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "90" opens DetailsActivity at position "85".
                if (myListData.getLeadid().equals("90")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "85");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "86" goes to lead id "91".
                if (myListData.getLeadid().equals("91")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "86");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "92" carries position "87".
                if (myListData.getLeadid().equals("92")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "87");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "93" sends position "88".
                if (myListData.getLeadid().equals("93")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "88");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "94" maps to 94 - 5 = 89.
                if (myListData.getLeadid().equals("94")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "89");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "90" goes to "95".
                if (myListData.getLeadid().equals("95")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "90");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "96" is the last id with offset 5 and sends position "91". Positions resume at
                // "92" with lead id "100".
                if (myListData.getLeadid().equals("96")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "91");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "97" opens its own activity without extras. It is the first of three such ids in
                // a row that take no position.
                if (myListData.getLeadid().equals("97")) {
                    view.getContext().startActivity(new Intent(view.getContext(), IndaneGasActivity.class));
                }
                // "98" is the second of the three. Its Intent carries no description either.
                if (myListData.getLeadid().equals("98")) {
                    view.getContext().startActivity(new Intent(view.getContext(), BharatGasActivity.class));
                }
                // "99" is the third. After it, the offset between lead id and position grows from
                // 5 to 8.
                if (myListData.getLeadid().equals("99")) {
                    view.getContext().startActivity(new Intent(view.getContext(), HPGasActivity.class));
                }
                // From "100" to "386", the position is the lead id minus 8, the number of ids with
                // their own screens before it ("0" to "2", "81", "82", "97" to "99"). Here 100 - 8
                // = 92, right after "91" for "96", so DetailsActivity positions run from "0" to
                // "378" with no gap and no repeat.
                if (myListData.getLeadid().equals("100")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "92");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "101" sends 101 - 8 = 93.
                if (myListData.getLeadid().equals("101")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "93");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "102" carries position "94".
                if (myListData.getLeadid().equals("102")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "94");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "95" goes to "103".
                if (myListData.getLeadid().equals("103")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "95");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "104" maps to position "96".
                if (myListData.getLeadid().equals("104")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "96");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "105" gives position "97".
                if (myListData.getLeadid().equals("105")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "97");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 106 - 8 = 98, so "106" gets position "98".
                if (myListData.getLeadid().equals("106")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "98");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "107" opens DetailsActivity at position "99", the last two-digit position.
                if (myListData.getLeadid().equals("107")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "99");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "100" goes to lead id "108". The string "100" here is a position, while
                // the lead id "100" was matched in the block with position "92".
                if (myListData.getLeadid().equals("108")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "100");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "109" carries position "101".
                if (myListData.getLeadid().equals("109")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "101");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "110" sends position "102".
                if (myListData.getLeadid().equals("110")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "102");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "111" maps to 111 - 8 = 103.
                if (myListData.getLeadid().equals("111")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "103");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "104" goes to "112".
                if (myListData.getLeadid().equals("112")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "104");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "113" opens the detail screen at position "105".
                if (myListData.getLeadid().equals("113")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "105");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "114" gives position "106".
                if (myListData.getLeadid().equals("114")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "106");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 115 - 8 = 107: "115" gets position "107".
                if (myListData.getLeadid().equals("115")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "107");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "116" carries position "108".
                if (myListData.getLeadid().equals("116")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "108");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "109" goes to lead id "117".
                if (myListData.getLeadid().equals("117")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "109");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "118" maps to position "110".
                if (myListData.getLeadid().equals("118")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "110");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "119" sends position "111".
                if (myListData.getLeadid().equals("119")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "111");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "120" opens DetailsActivity with 120 - 8 = 112.
                if (myListData.getLeadid().equals("120")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "112");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "113" goes to "121".
                if (myListData.getLeadid().equals("121")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "113");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "122" carries position "114".
                if (myListData.getLeadid().equals("122")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "114");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "123" gives position "115".
                if (myListData.getLeadid().equals("123")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "115");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 124 - 8 = 116, so "124" maps to "116".
                if (myListData.getLeadid().equals("124")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "116");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "125" opens the detail screen at position "117".
                if (myListData.getLeadid().equals("125")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "117");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "118" goes to lead id "126".
                if (myListData.getLeadid().equals("126")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "118");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "127" carries position "119".
                if (myListData.getLeadid().equals("127")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "119");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "128" sends position "120".
                if (myListData.getLeadid().equals("128")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "120");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "129" maps to 129 - 8 = 121.
                if (myListData.getLeadid().equals("129")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "121");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "122" goes to "130".
                if (myListData.getLeadid().equals("130")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "122");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "131" opens DetailsActivity at position "123".
                if (myListData.getLeadid().equals("131")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "123");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "132" gives position "124".
                if (myListData.getLeadid().equals("132")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "124");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 133 - 8 = 125: "133" gets position "125".
                if (myListData.getLeadid().equals("133")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "125");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "134" carries position "126".
                if (myListData.getLeadid().equals("134")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "126");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "127" goes to lead id "135".
                if (myListData.getLeadid().equals("135")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "127");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "136" maps to position "128".
                if (myListData.getLeadid().equals("136")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "128");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "137" sends position "129".
                if (myListData.getLeadid().equals("137")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "129");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "138" opens the detail screen with 138 - 8 = 130.
                if (myListData.getLeadid().equals("138")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "130");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "131" goes to "139".
                if (myListData.getLeadid().equals("139")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "131");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "140" carries position "132".
                if (myListData.getLeadid().equals("140")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "132");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "141" gives position "133".
                if (myListData.getLeadid().equals("141")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "133");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 142 - 8 = 134, so "142" maps to "134".
                if (myListData.getLeadid().equals("142")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "134");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "143" opens DetailsActivity at position "135".
                if (myListData.getLeadid().equals("143")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "135");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "136" goes to lead id "144".
                if (myListData.getLeadid().equals("144")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "136");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "145" carries position "137".
                if (myListData.getLeadid().equals("145")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "137");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "146" sends position "138".
                if (myListData.getLeadid().equals("146")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "138");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "147" maps to 147 - 8 = 139.
                if (myListData.getLeadid().equals("147")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "139");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "140" goes to "148".
                if (myListData.getLeadid().equals("148")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "140");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "149" opens the detail screen at position "141".
                if (myListData.getLeadid().equals("149")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "141");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "150" gives position "142". By this point, 150 comparisons have failed
                // for this tap.
                if (myListData.getLeadid().equals("150")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "142");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 151 - 8 = 143: "151" gets position "143".
                if (myListData.getLeadid().equals("151")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "143");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "152" carries position "144".
                if (myListData.getLeadid().equals("152")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "144");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "145" goes to lead id "153".
                if (myListData.getLeadid().equals("153")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "145");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "154" maps to position "146".
                if (myListData.getLeadid().equals("154")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "146");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "155" sends position "147".
                if (myListData.getLeadid().equals("155")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "147");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "156" opens DetailsActivity with 156 - 8 = 148.
                if (myListData.getLeadid().equals("156")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "148");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "149" goes to "157".
                if (myListData.getLeadid().equals("157")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "149");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "158" carries position "150".
                if (myListData.getLeadid().equals("158")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "150");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "159" gives position "151".
                if (myListData.getLeadid().equals("159")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "151");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 160 - 8 = 152, so "160" maps to "152".
                if (myListData.getLeadid().equals("160")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "152");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "161" opens the detail screen at position "153".
                if (myListData.getLeadid().equals("161")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "153");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "154" goes to lead id "162".
                if (myListData.getLeadid().equals("162")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "154");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "163" carries position "155".
                if (myListData.getLeadid().equals("163")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "155");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "164" sends position "156".
                if (myListData.getLeadid().equals("164")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "156");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "165" maps to 165 - 8 = 157.
                if (myListData.getLeadid().equals("165")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "157");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "158" goes to "166".
                if (myListData.getLeadid().equals("166")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "158");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "167" opens DetailsActivity at position "159".
                if (myListData.getLeadid().equals("167")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "159");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "168" gives position "160".
                if (myListData.getLeadid().equals("168")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "160");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 169 - 8 = 161: "169" gets position "161".
                if (myListData.getLeadid().equals("169")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "161");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "170" carries position "162".
                if (myListData.getLeadid().equals("170")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "162");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "163" goes to lead id "171".
                if (myListData.getLeadid().equals("171")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "163");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "172" maps to position "164".
                if (myListData.getLeadid().equals("172")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "164");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "173" sends position "165".
                if (myListData.getLeadid().equals("173")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "165");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "174" opens the detail screen with 174 - 8 = 166.
                if (myListData.getLeadid().equals("174")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "166");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "167" goes to "175".
                if (myListData.getLeadid().equals("175")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "167");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "176" carries position "168".
                if (myListData.getLeadid().equals("176")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "168");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "177" gives position "169".
                if (myListData.getLeadid().equals("177")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "169");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 178 - 8 = 170, so "178" maps to "170".
                if (myListData.getLeadid().equals("178")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "170");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "179" opens DetailsActivity at position "171".
                if (myListData.getLeadid().equals("179")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "171");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "172" goes to lead id "180".
                if (myListData.getLeadid().equals("180")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "172");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "181" carries position "173".
                if (myListData.getLeadid().equals("181")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "173");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "182" sends position "174".
                if (myListData.getLeadid().equals("182")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "174");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "183" maps to 183 - 8 = 175.
                if (myListData.getLeadid().equals("183")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "175");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "176" goes to "184".
                if (myListData.getLeadid().equals("184")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "176");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "185" opens the detail screen at position "177".
                if (myListData.getLeadid().equals("185")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "177");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "186" gives position "178".
                if (myListData.getLeadid().equals("186")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "178");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 187 - 8 = 179: "187" gets position "179".
                if (myListData.getLeadid().equals("187")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "179");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "188" carries position "180".
                if (myListData.getLeadid().equals("188")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "180");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "181" goes to lead id "189".
                if (myListData.getLeadid().equals("189")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "181");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "190" maps to position "182".
                if (myListData.getLeadid().equals("190")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "182");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "191" sends position "183".
                if (myListData.getLeadid().equals("191")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "183");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "192" opens DetailsActivity with 192 - 8 = 184.
                if (myListData.getLeadid().equals("192")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "184");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "185" goes to "193".
                if (myListData.getLeadid().equals("193")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "185");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "194" carries position "186".
                if (myListData.getLeadid().equals("194")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "186");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "195" gives position "187".
                if (myListData.getLeadid().equals("195")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "187");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 196 - 8 = 188, so "196" maps to "188".
                if (myListData.getLeadid().equals("196")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "188");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "197" opens the detail screen at position "189".
                if (myListData.getLeadid().equals("197")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "189");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "190" goes to lead id "198".
                if (myListData.getLeadid().equals("198")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "190");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "199" carries position "191".
                if (myListData.getLeadid().equals("199")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "191");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "200" sends position "192". A tap that matches here has made 200 failed
                // comparisons first and still makes 186 after.
                if (myListData.getLeadid().equals("200")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "192");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "201" maps to 201 - 8 = 193.
                if (myListData.getLeadid().equals("201")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "193");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "194" goes to "202".
                if (myListData.getLeadid().equals("202")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "194");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "203" opens DetailsActivity at position "195".
                if (myListData.getLeadid().equals("203")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "195");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "204" gives position "196".
                if (myListData.getLeadid().equals("204")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "196");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 205 - 8 = 197: "205" gets position "197".
                if (myListData.getLeadid().equals("205")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "197");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "206" carries position "198".
                if (myListData.getLeadid().equals("206")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "198");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "199" goes to lead id "207".
                if (myListData.getLeadid().equals("207")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "199");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "208" maps to position "200".
                if (myListData.getLeadid().equals("208")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "200");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "209" sends position "201".
                if (myListData.getLeadid().equals("209")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "201");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "210" opens the detail screen with 210 - 8 = 202.
                if (myListData.getLeadid().equals("210")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "202");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "203" goes to "211".
                if (myListData.getLeadid().equals("211")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "203");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "212" carries position "204".
                if (myListData.getLeadid().equals("212")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "204");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "213" gives position "205".
                if (myListData.getLeadid().equals("213")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "205");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 214 - 8 = 206, so "214" maps to "206".
                if (myListData.getLeadid().equals("214")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "206");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "215" opens DetailsActivity at position "207".
                if (myListData.getLeadid().equals("215")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "207");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "208" goes to lead id "216".
                if (myListData.getLeadid().equals("216")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "208");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "217" carries position "209".
                if (myListData.getLeadid().equals("217")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "209");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "218" sends position "210".
                if (myListData.getLeadid().equals("218")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "210");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "219" maps to 219 - 8 = 211.
                if (myListData.getLeadid().equals("219")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "211");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "212" goes to "220".
                if (myListData.getLeadid().equals("220")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "212");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "221" opens the detail screen at position "213".
                if (myListData.getLeadid().equals("221")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "213");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "222" gives position "214".
                if (myListData.getLeadid().equals("222")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "214");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 223 - 8 = 215: "223" gets position "215".
                if (myListData.getLeadid().equals("223")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "215");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "224" carries position "216".
                if (myListData.getLeadid().equals("224")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "216");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "217" goes to lead id "225".
                if (myListData.getLeadid().equals("225")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "217");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "226" maps to position "218".
                if (myListData.getLeadid().equals("226")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "218");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "227" sends position "219".
                if (myListData.getLeadid().equals("227")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "219");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "228" opens DetailsActivity with 228 - 8 = 220.
                if (myListData.getLeadid().equals("228")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "220");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "221" goes to "229".
                if (myListData.getLeadid().equals("229")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "221");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "230" carries position "222".
                if (myListData.getLeadid().equals("230")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "222");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "231" gives position "223".
                if (myListData.getLeadid().equals("231")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "223");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 232 - 8 = 224, so "232" maps to "224".
                if (myListData.getLeadid().equals("232")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "224");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "233" opens the detail screen at position "225".
                if (myListData.getLeadid().equals("233")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "225");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "226" goes to lead id "234".
                if (myListData.getLeadid().equals("234")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "226");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "235" carries position "227".
                if (myListData.getLeadid().equals("235")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "227");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "236" sends position "228".
                if (myListData.getLeadid().equals("236")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "228");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "237" maps to 237 - 8 = 229.
                if (myListData.getLeadid().equals("237")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "229");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "230" goes to "238".
                if (myListData.getLeadid().equals("238")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "230");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }

                // "239" gives 239 - 8 = 231. The blank line before this block does not change the
                // rule, and the offset is still 8.
                if (myListData.getLeadid().equals("239")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "231");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "240" sends position "232".
                if (myListData.getLeadid().equals("240")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "232");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "241" carries position "233".
                if (myListData.getLeadid().equals("241")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "233");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "234" goes to "242".
                if (myListData.getLeadid().equals("242")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "234");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "243" maps to position "235".
                if (myListData.getLeadid().equals("243")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "235");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "244" gives 244 - 8 = 236.
                if (myListData.getLeadid().equals("244")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "236");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "245" opens DetailsActivity at position "237".
                if (myListData.getLeadid().equals("245")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "237");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "238" goes to lead id "246".
                if (myListData.getLeadid().equals("246")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "238");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "247" carries position "239".
                if (myListData.getLeadid().equals("247")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "239");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "248" sends position "240".
                if (myListData.getLeadid().equals("248")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "240");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 249 - 8 = 241, so "249" maps to "241".
                if (myListData.getLeadid().equals("249")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "241");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "250" opens the detail screen at position "242".
                if (myListData.getLeadid().equals("250")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "242");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "243" goes to "251".
                if (myListData.getLeadid().equals("251")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "243");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "252" carries position "244".
                if (myListData.getLeadid().equals("252")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "244");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "253" gives position "245".
                if (myListData.getLeadid().equals("253")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "245");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "254" maps to 254 - 8 = 246.
                if (myListData.getLeadid().equals("254")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "246");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "247" goes to lead id "255".
                if (myListData.getLeadid().equals("255")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "247");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "256" opens DetailsActivity with position "248".
                if (myListData.getLeadid().equals("256")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "248");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "257" sends position "249".
                if (myListData.getLeadid().equals("257")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "249");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 258 - 8 = 250: "258" gets position "250".
                if (myListData.getLeadid().equals("258")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "250");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "259" carries position "251".
                if (myListData.getLeadid().equals("259")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "251");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "252" goes to "260".
                if (myListData.getLeadid().equals("260")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "252");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "261" maps to position "253".
                if (myListData.getLeadid().equals("261")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "253");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "262" gives position "254".
                if (myListData.getLeadid().equals("262")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "254");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "263" opens the detail screen with 263 - 8 = 255.
                if (myListData.getLeadid().equals("263")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "255");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "256" goes to lead id "264".
                if (myListData.getLeadid().equals("264")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "256");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "265" carries position "257".
                if (myListData.getLeadid().equals("265")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "257");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "266" sends position "258".
                if (myListData.getLeadid().equals("266")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "258");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 267 - 8 = 259, so "267" maps to "259".
                if (myListData.getLeadid().equals("267")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "259");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "268" opens DetailsActivity at position "260".
                if (myListData.getLeadid().equals("268")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "260");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "261" goes to "269".
                if (myListData.getLeadid().equals("269")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "261");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "270" carries position "262".
                if (myListData.getLeadid().equals("270")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "262");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "271" gives position "263".
                if (myListData.getLeadid().equals("271")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "263");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "272" maps to 272 - 8 = 264.
                if (myListData.getLeadid().equals("272")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "264");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "265" goes to lead id "273".
                if (myListData.getLeadid().equals("273")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "265");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "274" opens the detail screen at position "266".
                if (myListData.getLeadid().equals("274")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "266");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "275" sends position "267".
                if (myListData.getLeadid().equals("275")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "267");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 276 - 8 = 268: "276" gets position "268".
                if (myListData.getLeadid().equals("276")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "268");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "277" carries position "269".
                if (myListData.getLeadid().equals("277")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "269");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "270" goes to "278".
                if (myListData.getLeadid().equals("278")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "270");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "279" maps to position "271".
                if (myListData.getLeadid().equals("279")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "271");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "280" gives position "272".
                if (myListData.getLeadid().equals("280")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "272");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "281" opens DetailsActivity with 281 - 8 = 273.
                if (myListData.getLeadid().equals("281")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "273");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "274" goes to lead id "282".
                if (myListData.getLeadid().equals("282")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "274");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "283" carries position "275".
                if (myListData.getLeadid().equals("283")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "275");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "284" sends position "276".
                if (myListData.getLeadid().equals("284")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "276");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 285 - 8 = 277, so "285" maps to "277".
                if (myListData.getLeadid().equals("285")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "277");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "286" opens the detail screen at position "278".
                if (myListData.getLeadid().equals("286")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "278");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }

                // "287" gives 287 - 8 = 279. The blank line above is only spacing, and the same
                // rule continues.
                if (myListData.getLeadid().equals("287")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "279");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "288" sends position "280".
                if (myListData.getLeadid().equals("288")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "280");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "289" carries position "281".
                if (myListData.getLeadid().equals("289")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "281");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "282" goes to "290".
                if (myListData.getLeadid().equals("290")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "282");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "291" maps to position "283".
                if (myListData.getLeadid().equals("291")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "283");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "292" gives 292 - 8 = 284.
                if (myListData.getLeadid().equals("292")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "284");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "293" opens DetailsActivity at position "285".
                if (myListData.getLeadid().equals("293")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "285");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "286" goes to lead id "294".
                if (myListData.getLeadid().equals("294")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "286");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "295" carries position "287".
                if (myListData.getLeadid().equals("295")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "287");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "296" sends position "288".
                if (myListData.getLeadid().equals("296")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "288");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 297 - 8 = 289, so "297" maps to "289".
                if (myListData.getLeadid().equals("297")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "289");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "298" opens the detail screen at position "290".
                if (myListData.getLeadid().equals("298")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "290");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "291" goes to "299".
                if (myListData.getLeadid().equals("299")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "291");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "300" carries position "292". Three hundred comparisons fail before this one is
                // tested.
                if (myListData.getLeadid().equals("300")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "292");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "301" gives position "293".
                if (myListData.getLeadid().equals("301")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "293");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "302" maps to 302 - 8 = 294.
                if (myListData.getLeadid().equals("302")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "294");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "295" goes to lead id "303".
                if (myListData.getLeadid().equals("303")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "295");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "304" opens DetailsActivity with position "296".
                if (myListData.getLeadid().equals("304")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "296");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "305" sends position "297".
                if (myListData.getLeadid().equals("305")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "297");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 306 - 8 = 298: "306" gets position "298".
                if (myListData.getLeadid().equals("306")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "298");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "307" carries position "299".
                if (myListData.getLeadid().equals("307")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "299");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "300" goes to "308". The same string served as a lead id in the block
                // with position "292".
                if (myListData.getLeadid().equals("308")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "300");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "309" maps to position "301".
                if (myListData.getLeadid().equals("309")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "301");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "310" gives position "302".
                if (myListData.getLeadid().equals("310")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "302");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "311" opens the detail screen with 311 - 8 = 303.
                if (myListData.getLeadid().equals("311")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "303");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "304" goes to lead id "312".
                if (myListData.getLeadid().equals("312")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "304");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "313" carries position "305".
                if (myListData.getLeadid().equals("313")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "305");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "314" sends position "306".
                if (myListData.getLeadid().equals("314")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "306");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 315 - 8 = 307, so "315" maps to "307".
                if (myListData.getLeadid().equals("315")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "307");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "316" opens DetailsActivity at position "308".
                if (myListData.getLeadid().equals("316")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "308");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "309" goes to "317".
                if (myListData.getLeadid().equals("317")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "309");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "318" carries position "310".
                if (myListData.getLeadid().equals("318")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "310");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "319" gives position "311".
                if (myListData.getLeadid().equals("319")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "311");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "320" maps to 320 - 8 = 312.
                if (myListData.getLeadid().equals("320")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "312");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "313" goes to lead id "321".
                if (myListData.getLeadid().equals("321")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "313");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "322" opens the detail screen at position "314".
                if (myListData.getLeadid().equals("322")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "314");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "323" sends position "315".
                if (myListData.getLeadid().equals("323")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "315");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 324 - 8 = 316: "324" gets position "316".
                if (myListData.getLeadid().equals("324")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "316");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "325" carries position "317".
                if (myListData.getLeadid().equals("325")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "317");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "318" goes to "326".
                if (myListData.getLeadid().equals("326")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "318");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "327" maps to position "319".
                if (myListData.getLeadid().equals("327")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "319");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "328" gives position "320".
                if (myListData.getLeadid().equals("328")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "320");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "329" opens DetailsActivity with 329 - 8 = 321.
                if (myListData.getLeadid().equals("329")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "321");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "322" goes to lead id "330".
                if (myListData.getLeadid().equals("330")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "322");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "331" carries position "323".
                if (myListData.getLeadid().equals("331")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "323");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "332" sends position "324".
                if (myListData.getLeadid().equals("332")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "324");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 333 - 8 = 325, so "333" maps to "325".
                if (myListData.getLeadid().equals("333")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "325");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "334" opens the detail screen at position "326".
                if (myListData.getLeadid().equals("334")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "326");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "327" goes to "335".
                if (myListData.getLeadid().equals("335")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "327");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "336" carries position "328".
                if (myListData.getLeadid().equals("336")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "328");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "337" gives position "329".
                if (myListData.getLeadid().equals("337")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "329");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "338" maps to 338 - 8 = 330.
                if (myListData.getLeadid().equals("338")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "330");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "331" goes to lead id "339".
                if (myListData.getLeadid().equals("339")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "331");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "340" opens DetailsActivity at position "332".
                if (myListData.getLeadid().equals("340")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "332");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "341" sends position "333".
                if (myListData.getLeadid().equals("341")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "333");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 342 - 8 = 334: "342" gets position "334".
                if (myListData.getLeadid().equals("342")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "334");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "343" carries position "335".
                if (myListData.getLeadid().equals("343")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "335");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "336" goes to "344".
                if (myListData.getLeadid().equals("344")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "336");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "345" maps to position "337".
                if (myListData.getLeadid().equals("345")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "337");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "346" gives position "338".
                if (myListData.getLeadid().equals("346")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "338");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "347" opens the detail screen with 347 - 8 = 339.
                if (myListData.getLeadid().equals("347")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "339");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "340" goes to lead id "348".
                if (myListData.getLeadid().equals("348")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "340");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "349" carries position "341".
                if (myListData.getLeadid().equals("349")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "341");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "350" sends position "342".
                if (myListData.getLeadid().equals("350")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "342");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 351 - 8 = 343, so "351" maps to "343".
                if (myListData.getLeadid().equals("351")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "343");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "352" opens DetailsActivity at position "344".
                if (myListData.getLeadid().equals("352")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "344");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "345" goes to "353".
                if (myListData.getLeadid().equals("353")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "345");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "354" carries position "346".
                if (myListData.getLeadid().equals("354")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "346");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "355" gives position "347".
                if (myListData.getLeadid().equals("355")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "347");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "356" maps to 356 - 8 = 348.
                if (myListData.getLeadid().equals("356")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "348");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "349" goes to lead id "357".
                if (myListData.getLeadid().equals("357")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "349");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "358" opens the detail screen at position "350".
                if (myListData.getLeadid().equals("358")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "350");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "359" sends position "351".
                if (myListData.getLeadid().equals("359")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "351");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 360 - 8 = 352: "360" gets position "352".
                if (myListData.getLeadid().equals("360")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "352");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "361" carries position "353".
                if (myListData.getLeadid().equals("361")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "353");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "354" goes to "362".
                if (myListData.getLeadid().equals("362")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "354");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "363" maps to position "355".
                if (myListData.getLeadid().equals("363")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "355");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "364" gives position "356".
                if (myListData.getLeadid().equals("364")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "356");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "365" opens DetailsActivity with 365 - 8 = 357.
                if (myListData.getLeadid().equals("365")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "357");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "358" goes to lead id "366".
                if (myListData.getLeadid().equals("366")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "358");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "367" carries position "359".
                if (myListData.getLeadid().equals("367")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "359");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "368" sends position "360".
                if (myListData.getLeadid().equals("368")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "360");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 369 - 8 = 361, so "369" maps to "361".
                if (myListData.getLeadid().equals("369")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "361");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }

                // "370" gives 370 - 8 = 362. The blank line before it leaves the offset of 8
                // unchanged.
                if (myListData.getLeadid().equals("370")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "362");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "371" sends position "363".
                if (myListData.getLeadid().equals("371")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "363");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "372" carries position "364".
                if (myListData.getLeadid().equals("372")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "364");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "365" goes to "373".
                if (myListData.getLeadid().equals("373")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "365");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "374" maps to position "366".
                if (myListData.getLeadid().equals("374")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "366");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "375" gives 375 - 8 = 367.
                if (myListData.getLeadid().equals("375")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "367");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "376" opens DetailsActivity at position "368".
                if (myListData.getLeadid().equals("376")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "368");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "369" goes to lead id "377".
                if (myListData.getLeadid().equals("377")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "369");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "378" carries position "370". The string "378" is also the last position, which
                // is sent for lead id "386".
                if (myListData.getLeadid().equals("378")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "370");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "379" sends position "371".
                if (myListData.getLeadid().equals("379")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "371");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // 380 - 8 = 372, so "380" maps to "372".
                if (myListData.getLeadid().equals("380")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "372");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "381" opens the detail screen at position "373".
                if (myListData.getLeadid().equals("381")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "373");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Position "374" goes to "382".
                if (myListData.getLeadid().equals("382")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "374");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "383" carries position "375".
                if (myListData.getLeadid().equals("383")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "375");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // Lead id "384" gives position "376".
                if (myListData.getLeadid().equals("384")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "376");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "385" maps to 385 - 8 = 377.
                if (myListData.getLeadid().equals("385")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "377");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
                // "386" is the highest lead id handled, and it sends position "378", the last of
                // 379 DetailsActivity positions. A larger id such as "387" fails every test, and
                // the tap does nothing.
                if (myListData.getLeadid().equals("386")) {
                    Intent in = new Intent(view.getContext(), DetailsActivity.class);
                    in.putExtra("position", "378");
                    in.putExtra("Description", myListData.getDescription() + "");
                    view.getContext().startActivity(in);
                }
            }
        });

    }


    /**
     * RecyclerView asks this method for the row count, and the array length is returned. An empty
     * array shows no rows and onBindViewHolder is never called. A null array throws
     * NullPointerException here.
     */
    @Override
    public int getItemCount() {
        return listdata.length;
    }


    /**
     * Static, so a holder keeps no hidden reference to the adapter. It only caches the looked-up
     * TextView, so onBindViewHolder can reach it without searching the row again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private, so the adapter reads it directly. onBindViewHolder writes its text and
         * click listener on every bind.
         */
        TextView descrition;

        /**
         * Called from onCreateViewHolder with a freshly inflated row that is not yet attached to
         * the list.
         */
        public ViewHolder(View itemView) {

            // super stores itemView in the base class, where RecyclerView tracks and recycles the
            // row. Java requires this call before the field lookup that follows.
            super(itemView);
            // The inflated layout home_adapter_item must contain a view with id descrition. If it
            // is missing, this field is null and setText throws on the first bind. If the view
            // exists but is not a TextView, this assignment throws ClassCastException while the holder
            // is being created.
            this.descrition = itemView.findViewById(R.id.descrition);
        }
    }


}
