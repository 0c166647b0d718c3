/*
 * Address search fragment: text typed into the query field is debounced, and after the user pauses
 * it is sent to SearchTextAddress, whose results fill the list adapter. Tapping a result forwards
 * it to the SearchResult set through setFragmentSearchInterface, which must happen before any tap.
 * setAddress stores the part of an address before its first '،' and clears baseField. The next
 * click, focus change or text edit then writes that base into the field once, but only when
 * getProvince finds it in the province string.
 */
package com.torvira.baarnet.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.Adapter.AdapterSearchAddress;
import com.torvira.baarnet.Interfaces.SearchResult;
import com.torvira.baarnet.R;
import com.torvira.baarnet.Utils.SearchTextAddress;
import com.torvira.baarnet.Utils.UFontManager;

public class FragmentSearchAddress extends Fragment {

    private RecyclerView rclQueryList;
    private EditText edtQuery;
    private ViewGroup lytRoot;
    private SearchResult searchResult;
    private AdapterSearchAddress listAdapter;
    /**
     * Debounce window used by the text watcher.
     */
    long delay = 700; // milliseconds after user stops typing
    /**
     * False after setAddress and true once the base address has been written into the field, so it
     * is inserted at most once per setAddress call.
     */
    private boolean baseField = false;
    /**
     * Space-separated list that getProvince searches by substring.
     */
    private String province = "یزد آذربایجان شرقی آذربایجان غربی اردبیل اصفهان البرز ایلام بوشهر تهران چهارمحال و بختیاری خراسان جنوبی خراسان رضوی خراسان شمالی خوزستان زنجان سمنان سیستان و بلوچستان فارس قزوین قم کردستان کرمان کرمانشاه کهگیلویه و بویراحمد گلستان گیلان لرستان مازندران مرکزی هرمزگان همدان ";
    /**
     * Starts empty; since any string contains "", getProvince then returns "" and nothing is
     * prefilled.
     */
    private String baseAddress = "";

    Handler handler = new Handler();
    /**
     * Runs delay ms after the last edit and skips queries shorter than two characters.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            String query = edtQuery.getText().toString();
            if (query.length() > 1)
                getList(query);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_search_address, container, false);
        init(view);
        return view;
    }

    public void setFragmentSearchInterface(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    private void init(View rootView) {

        lytRoot = rootView.findViewById(R.id.lytRoot);
        rclQueryList = rootView.findViewById(R.id.recycler_view);
        edtQuery = rootView.findViewById(R.id.edt_search);
        implementList();
        setFonts();
    }

    private void setFonts() {
        UFontManager uFontManager = new UFontManager();
        uFontManager.overrideFonts(getActivity(), lytRoot,
                getResources().getString(R.string.fontIranSansName_regular));
    }

    private void implementList() {
        // Every tapped result is passed straight to searchResult.setResultOnMap.
        listAdapter = new AdapterSearchAddress(getActivity(),
                result -> searchResult.setResultOnMap(result));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rclQueryList.setLayoutManager(layoutManager);
        rclQueryList.setAdapter(listAdapter);

        edtQuery.setOnClickListener(view -> {
            // baseField is set before setText so that the text watcher fired by setText sees true
            // and does not insert the base address again.
            if (!baseField && !getProvince().equalsIgnoreCase("")) {
                baseField = true;
                edtQuery.setText(baseAddress);
            }
        });

        edtQuery.setOnFocusChangeListener((view, b) -> {
            if (!baseField && !getProvince().equalsIgnoreCase("")) {
                baseField = true;
                edtQuery.setText(baseAddress);
            }
        });

        edtQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels any pending search on every edit, so only the last edit's run fires;
                // edits at 0 ms and 400 ms give one search at 1100 ms.
                handler.removeCallbacks(input_finish_checker);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // setText re-enters this watcher; because the flag is already true, the nested
                // call skips this block.
                if (!baseField && !getProvince().equalsIgnoreCase("")) {
                    baseField = true;
                    edtQuery.setText(baseAddress);
                }

                // An empty field schedules nothing, so clearing the text leaves the last results
                // on screen.
                if (s.length() > 0) {
                    handler.postDelayed(input_finish_checker, delay);
                }
            }
        });

    }


    private void getList(String query) {
        // The result callback may arrive off the main thread, so the adapter update is posted to
        // the UI thread and dropped if the fragment is detached.
        SearchTextAddress addressSearch = new SearchTextAddress(getActivity(), query,
                queryResponse -> {

                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            listAdapter.setData(queryResponse);
                        });

                });
        addressSearch.getAddress();
    }


    public void setAddress(String addressBase) {
        baseField = false;
        // Keeps the text before the first '،', so "A، B، C" gives "A"; a string with no separator
        // is kept whole.
        baseAddress = addressBase.split("،")[0];
    }


    // returns the base address only when it is one of the known provinces
    public String getProvince() {
        // This is a substring check, so an empty base address also matches and returns "".
        if (province.contains(baseAddress))
            return baseAddress;
        else return "";
    }

}
