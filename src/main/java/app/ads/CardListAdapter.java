/*
 * Shows each saved card, a JSONObject in the shared records list, as a row inflated from
 * akroora_list, with ten string keys copied into TextViews and a delete control. Deleting calls
 * the activity's removeSavedCard with the card's uid, then removes the entry from records and
 * calls notifyDataSetChanged so the list redraws. The string and TextView fields are rewritten on
 * every getView call, so between calls they hold only the row built last.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obtalia.scanner2020.Akroora_Lawrence_AA;
import com.obtalia.scanner2020.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListAdapter extends ArrayAdapter<JSONObject> {
    public final Akroora_Lawrence_AA activity;
    /**
     * The same list is handed to the superclass, so removing from it here changes what the adapter
     * counts and shows.
     */
    public final ArrayList<JSONObject> records;
    /**
     * Scratch values for one row; getView resets them to null and refills them for each position.
     */
    public String uid;
    public String name;
    public String gender;
    public String yob;
    public String company;
    public String vtc;
    public String postOffice;
    public String district;
    public String state;
    public String postalCode;

    /**
     * Views of the row built most recently; each getView call points them at a new row.
     */
    public TextView uidView;
    public TextView nameView;
    public TextView genderView;
    public TextView yobView;
    public TextView companyView;
    public TextView vtcView;
    public TextView postOfficeView;
    public TextView districtView;
    public TextView stateView;
    public TextView postalCodeView;
    public TextView deleteView;


    public CardListAdapter(Akroora_Lawrence_AA activity, ArrayList<JSONObject> objectsList) {
        // The -1 layout id would only be used by the superclass's own getView, which this class
        // replaces.
        super(activity, -1,objectsList);
        this.activity = activity;
        this.records = objectsList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a fresh row with its own views and
        // listener; parent only supplies layout parameters because attachToRoot is false.
        View rowView = layoutInflater.inflate(R.layout.akroora_list, parent, false);

        uidView = rowView.findViewById(R.id.tv_sd_uid);
        nameView = rowView.findViewById(R.id.tv_sd_name);
        genderView = rowView.findViewById(R.id.tv_sd_gender);
        yobView = rowView.findViewById(R.id.tv_sd_yob);
        companyView = rowView.findViewById(R.id.tv_sd_co);
        vtcView = rowView.findViewById(R.id.tv_sd_vtc);
        postOfficeView = rowView.findViewById(R.id.tv_sd_po);
        districtView = rowView.findViewById(R.id.tv_sd_dist);
        stateView = rowView.findViewById(R.id.tv_sd_state);
        postalCodeView = rowView.findViewById(R.id.tv_sd_pc);
        deleteView = rowView.findViewById(R.id.tv_delete_card);

        try {
            // If position is out of range, the outer catch logs it and the row is returned with
            // its texts unset.
            JSONObject jsonObject = records.get(position);

            // Each key is read separately, so one missing key does not block the others. A missing
            // key leaves its field empty.
            uid = name = gender = yob = company = vtc = postOffice = district = state = postalCode = null;
            try {
                uid = jsonObject.getString("uid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                gender = jsonObject.getString("gender");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // org.json's getString coerces non-string values, so a numeric yob such as 1990 is
                // shown as the text 1990.
                yob = jsonObject.getString("yob");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The JSON keys differ from the field names here: co, po, dist and pc feed
                // company, postOffice, district and postalCode.
                company = jsonObject.getString("co");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                vtc = jsonObject.getString("vtc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                postOffice = jsonObject.getString("po");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                district = jsonObject.getString("dist");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                state = jsonObject.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                postalCode = jsonObject.getString("pc");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            uidView.setText(uid);
            nameView.setText(name);
            genderView.setText(gender);
            yobView.setText(yob);
            companyView.setText(company);
            vtcView.setText(vtc);
            postOfficeView.setText(postOffice);
            districtView.setText(district);
            stateView.setText(state);
            postalCodeView.setText(postalCode);

            // The listener captures this call's position; after a removal, notifyDataSetChanged
            // makes the list call getView again, so rows get listeners with the shifted positions.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The card is deleted through the activity before it is removed from the
                        // list. If removeSavedCard throws, the list is left unchanged.
                        activity.removeSavedCard(records.get(position).getString("uid"));
                        // remove(int) shifts later entries down: deleting index 1 of three moves
                        // the former index 2 to index 1.
                        records.remove(position);
                        notifyDataSetChanged();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The row is returned even when filling it failed.
        return rowView;
    }
}
