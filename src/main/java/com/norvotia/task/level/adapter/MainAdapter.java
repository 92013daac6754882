/*
 * Shows lesson rows from a list of JSONObjects, with each row's "Subject" and "Passed" strings in
 * two TextViews that use a Roboto Light font loaded once per adapter. getView reuses row views
 * through a Holder kept in the view tag. filter rebuilds the displayed list jsonObjects from
 * filterList, so filterList must hold the full set of rows before filter is called; afterwards
 * jsonObjects holds only the rows that matched.
 */
package com.norvotia.task.level.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvotia.task.level.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class MainAdapter extends ArrayAdapter<JSONObject> {
    private Typeface typeface;
    private Context mContext;
    /**
     * Rows currently shown; getCount and getItem read this list, and filter clears and refills it
     * in place.
     */
    public ArrayList<JSONObject> jsonObjects;
    public ArrayList<JSONObject> filterList;
    public MainAdapter(Context context, int resource, ArrayList<JSONObject> jsonObjects) {
        super(context, resource, jsonObjects);
        mContext = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        this.jsonObjects = jsonObjects;
        filterList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return jsonObjects.size();
    }

    @Override
    public JSONObject getItem(int index){
        return jsonObjects.get(index);
    }




    @Override
    public long getItemId(int index){
        // The id is the position, so an item's id changes when filter removes or reorders rows.
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Holder holder;
        JSONObject jsonObject = getItem(index);
        // A null view means there is no row to reuse, so one is inflated, its fonts are set once,
        // and its TextViews are kept in a Holder tag so later calls skip findViewById.
        if (view == null) {
            holder = new Holder();
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.fragment_main_row, parent, false);
            holder.title = view.findViewById(R.id.title);
            holder.title.setTypeface(typeface);
            holder.stitle = view.findViewById(R.id.stitle);
            holder.stitle.setTypeface(typeface);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The keys match those getLessons writes, giving text such as "Passed: 3/7"; a missing key
        // throws JSONException, which is logged, and the rest of the row stays as it was.
        try {
            holder.title.setText(jsonObject.getString("Subject"));
            holder.stitle.setText(jsonObject.getString("Passed"));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return view;
    }

    private static class Holder {
        private TextView title;
        private TextView stitle;
    }

    public void filter(String charText) {
        try {
            // Matching is a case-insensitive substring test on Subject, so "ver" keeps "Verbs";
            // empty text restores every row of filterList.
            charText = charText.toLowerCase(Locale.getDefault());
            jsonObjects.clear();
            if (charText.length() == 0) {

                jsonObjects.addAll(filterList);
            } else {
                for (JSONObject jsonObject : filterList) {
                    if (jsonObject.getString("Subject").toLowerCase(Locale.getDefault()).contains(charText)) {
                        jsonObjects.add(jsonObject);
                    }
                }
            }
            // Reached only when every row had a Subject; an exception stops the loop and skips the
            // refresh.
            notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
