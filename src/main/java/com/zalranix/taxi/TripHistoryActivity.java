/*
 * Lists the user's past trips a page at a time, grouped under one header row per day, with an
 * optional from/to date filter. The date labels double as state: while a label still shows the
 * from or to placeholder, that date counts as not chosen. A new search or refresh starts again at
 * page 1, and reaching the end of the list asks for the next page and appends it. Each response
 * adds its trips to fetchedTrips, and groupTripsByDay rebuilds displayedTrips and groupDates from
 * all pages. The adapter holds those same lists and is only told to redraw.
 */
package com.zalranix.taxi;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TripHistoryAdapter;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.ImageFileHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zalranix.taxi.components.MyAppTitleFontTextView;
import com.zalranix.taxi.models.datamodels.TripHistory;
import com.zalranix.taxi.models.responsemodels.TripHistoryResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class TripHistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private LinearLayout fromDateLayout, toDateLayout;
    private TextView fromDateText, toDateText;
    private ImageView searchButton;
    private MyAppTitleFontTextView emptyView;

    /**
     * Today's date at creation; both pickers open on it, and date selection does not change it.
     */
    private int pickerDay, pickerMonth, pickerYear;
    /**
     * Start of the chosen from day, used as the earliest date the to picker allows. The refresh
     * action sets it back to 0.
     */
    private long minDateMillis;
    /**
     * Scratch calendar shared by both date listeners, which clear it before setting a day so the
     * time is midnight.
     */
    private Calendar selectedCalendar;
    /**
     * Midnight of the picked days; these, not the label text, are formatted into the request.
     */
    private Date fromDate, toDate;
    /**
     * Set by the listeners and left as they are by the refresh action, which only resets the
     * labels.
     */
    private boolean fromDateSelected, toDateSelected;

    private TripHistoryAdapter adapter;
    /**
     * displayedTrips holds header entries and trips in display order, fetchedTrips holds every
     * trip from all loaded pages, and uniqueDates holds the distinct parsed days in first-seen
     * order.
     */
    private ArrayList uniqueDates, displayedTrips, fetchedTrips;
    /**
     * Sorted positions within displayedTrips that hold header entries rather than trips.
     */
    private TreeSet groupDates;
    /**
     * Next page to ask for; reset to 1 on a fresh search.
     */
    private int pageNumber;
    /** True while a history request is on its way. */
    private boolean loadingTrips;

    private DatePickerDialog.OnDateSetListener fromDateListener;
    private DatePickerDialog.OnDateSetListener toDateListener;

    public ImageFileHelper historyHelper;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSearchHistory:
                onSearchClicked();
                break;
            case R.id.rlFromDate:
                showFromDatePicker();
                break;
            case R.id.rlToDate:
                // The to picker opens only once the from label no longer shows its placeholder, so
                // minDateMillis has been set.
                if (!TextUtils.equals(fromDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_from)))
                    showToDatePicker();
                else
                    AppUtils.showToast(TripHistoryActivity.this.getResources().getString(R.string.msg_plz_select_from_date), TripHistoryActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history);

        // --- Inflate views ---
        setupViews();

        // --- Page Heading ---
        setToolbarTitle(getResources().getString(R.string.text_trip_history));

        // --- Right side Refresh button ---
        BitmapDrawable refresh = new BitmapDrawable(getResources(), AppUtils.drawableResourceToBitmap(this, R.drawable.refresh));
        // Refresh puts both labels back to their placeholders and drops the lower bound. It
        // reloads page 1 unfiltered, so later scroll loads also go unfiltered.
        setToolbarAction(refresh, v -> {
            fromDateText.setText(getResources().getString(R.string.text_from));
            toDateText.setText(getResources().getString(R.string.text_to));
            selectedCalendar.setTimeInMillis(System.currentTimeMillis());
            minDateMillis = 0;
            requestTripHistory("", "", true);
        });

        historyHelper = new ImageFileHelper(this);

        emptyView = findViewById(R.id.tvNoItemHistory);

        searchButton = findViewById(R.id.ivSearchHistory);
        searchButton.setOnClickListener(this);

        fromDateText = findViewById(R.id.tvFromDate);
        toDateText = findViewById(R.id.tvToDate);

        fromDateLayout = findViewById(R.id.rlFromDate);
        toDateLayout = findViewById(R.id.rlToDate);
        fromDateLayout.setOnClickListener(this);
        toDateLayout.setOnClickListener(this);

        recyclerView = findViewById(R.id.history_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        displayedTrips = new ArrayList();
        fetchedTrips = new ArrayList();
        groupDates = new TreeSet();
        uniqueDates = new ArrayList();

        // The lists and calendar must exist before requestTripHistory runs below, since it clears
        // fetchedTrips and the callback regroups into them.
        selectedCalendar = Calendar.getInstance();
        pickerDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        pickerMonth = selectedCalendar.get(Calendar.MONTH);
        pickerYear = selectedCalendar.get(Calendar.YEAR);

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedCalendar.clear();
                selectedCalendar.set(year, monthOfYear, dayOfMonth);
                // Saved as the to picker's minimum, so the same day may be chosen as both from and
                // to.
                minDateMillis = selectedCalendar.getTimeInMillis();
                fromDateText.setText(responseHandler.dateFormat.format(selectedCalendar.getTime()));
                fromDate = selectedCalendar.getTime();
                fromDateSelected = true;
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedCalendar.clear();
                selectedCalendar.set(year, monthOfYear, dayOfMonth);
                toDateText.setText(responseHandler.dateFormat.format(selectedCalendar.getTime()));
                toDate = selectedCalendar.getTime();
                toDateSelected = true;
            }
        };

        // First page, no date filter, with earlier results cleared.
        requestTripHistory("", "", true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int last = manager.findLastCompletelyVisibleItemPosition();
                // Reaching the last adapter index, header rows included, asks for the next page
                // without clearing earlier results; the labels decide whether the date filter
                // applies.
                // A page still on its way is not asked for again.
                if (!loadingTrips && last == recyclerView.getAdapter().getItemCount() - 1) {
                    // Both labels must be set for the filter to apply; with only one set, the next
                    // page is fetched unfiltered.
                    if (!TextUtils.equals(fromDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_from))
                            && !TextUtils.equals(toDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_to)))
                        requestTripHistory(fromDateText.getText().toString(), toDateText.getText().toString(), false);
                    else
                        requestTripHistory("", "", false);
                }
            }
        });
    }

    /**
     * Four cases from the two labels. With both set, the filtered search starts again at page 1.
     * With neither set, or only one missing, a toast names what to pick. For example, with from
     * chosen and to still showing its placeholder, the last branch asks for a to date.
     */
    private void onSearchClicked() {
        if (!TextUtils.equals(fromDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_from))
                && !TextUtils.equals(toDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_to))) {
            requestTripHistory(fromDateText.getText().toString(), toDateText.getText().toString(), true);
        } else if (TextUtils.equals(fromDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_from))
                && TextUtils.equals(toDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_to))) {
            AppUtils.showToast(getResources().getString(R.string.msg_plz_select_valid_date), TripHistoryActivity.this);
        } else if (TextUtils.equals(fromDateText.getText().toString(), TripHistoryActivity.this.getResources().getString(R.string.text_from)))
            AppUtils.showToast(getResources().getString(R.string.msg_plz_select_from_date), TripHistoryActivity.this);
        else
            AppUtils.showToast(getResources().getString(R.string.msg_plz_select_to_date), TripHistoryActivity.this);
    }

    // Groups the trips under one header entry per day
    private void groupTripsByDay(ArrayList historyArray) {
        // The outputs are rebuilt from scratch on each call, so every loaded page is regrouped,
        // not just the newest one.
        displayedTrips.clear();
        uniqueDates.clear();
        groupDates.clear();

        try {
            DateFormat format = responseHandler.dateFormat;
            Calendar calendar = Calendar.getInstance();
            HashSet dates = new HashSet<>();
            for (int i = 0; i < historyArray.size(); i++) {
                // Trips are grouped by the Date their create time parses to under
                // responseHandler.dateFormat. The HashSet keeps the first occurrence, so groups
                // follow the order trips first appear in historyArray.
                if (dates.add(format.parse(((TripHistory) historyArray.get(i)).getUserCreateTime()))) {
                    uniqueDates.add(format.parse(((TripHistory) historyArray.get(i)).getUserCreateTime()));
                }
            }

            for (int i = 0; i < uniqueDates.size(); i++) {
                calendar.setTime((Date) uniqueDates.get(i));
                // The header is an otherwise empty TripHistory carrying only its day, written back
                // in UTC ISO form. Its index goes into groupDates so the adapter can tell it from
                // a trip.
                TripHistory trip = new TripHistory();
                trip.setUserCreateTime(responseHandler.isoFormatUtc.format((Date) uniqueDates.get(i)));
                displayedTrips.add(trip);
                groupDates.add((displayedTrips.size() - 1));
                // Every trip is parsed again for every day, so the cost grows with days times
                // trips. Matching trips keep their order in historyArray under their header.
                for (int j = 0; j < historyArray.size(); j++) {
                    Calendar compareCal = Calendar.getInstance();
                    compareCal.setTime(format.parse(((TripHistory) historyArray.get(j)).getUserCreateTime()));
                    if (calendar.getTime().compareTo(compareCal.getTime()) == 0)
                        displayedTrips.add((TripHistory) historyArray.get(j));
                }
            }
        } catch (ParseException e) {
            // A parse failure stops grouping where it is, and the lists keep whatever was built
            // before it.
            ErrorLogger.logException(TripHistoryActivity.class.getSimpleName(), e);
        }
    }

    /**
     * clearLastResults true starts over at page 1 with no earlier trips; false keeps fetchedTrips
     * and asks for pageNumber, so the new page is appended.
     */
    private void requestTripHistory(String fromString, String toString, boolean clearLastResults) {
        if (clearLastResults) {
            pageNumber = 1;
            fetchedTrips.clear();
        }

        AppUtils.showProgressForActivity(this, TripHistoryActivity.this.getResources().getString(R.string.msg_waiting_for_history), false, null);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", appConfig.getUserId());
            jsonObject.put("token", appConfig.getToken());

            // The label strings only signal whether a date applies. When one is non-empty, the
            // value sent is fromDate or toDate as yyyy-MM-dd; when empty, an empty string is sent.
            String startDate = fromString;
            String endDate = toString;
            if (!fromString.isEmpty())
                startDate = responseHandler.createDateFormat("yyyy-MM-dd").format(fromDate);
            if (!toString.isEmpty())
                endDate = responseHandler.createDateFormat("yyyy-MM-dd").format(toDate);
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            jsonObject.put("page", pageNumber);
            // Set just before the call leaves and cleared in both callbacks, so the scroll
            // listener cannot ask for the same page twice.
            loadingTrips = true;

            ApiService service = ApiClient.getClient().create(ApiService.class);
            service.getUserTripHistory(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback<TripHistoryResponse>() {
                @Override
                public void onResponse(Call<TripHistoryResponse> call, Response<TripHistoryResponse> resp) {
                    loadingTrips = false;
                    if (responseHandler.checkResponse(resp)) {
                        if (resp.body().isSuccess()) {
                            // The page number advances only when trips came back, so scrolling to
                            // the end after the last page asks for the same page again.
                            if (resp.body().getTrips() != null && !resp.body().getTrips().isEmpty()) {
                                pageNumber++;
                                fetchedTrips.addAll(resp.body().getTrips());
                            }
                            groupTripsByDay(fetchedTrips);
                            // The adapter is built once over displayedTrips and groupDates.
                            // Because groupTripsByDay refills those same objects, later loads only
                            // need notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new TripHistoryAdapter(TripHistoryActivity.this, displayedTrips, groupDates);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                            // Shows the empty-state text instead of the list when grouping
                            // produced no rows.
                            setResultsVisible(displayedTrips.size() > 0);
                        } else
                            setResultsVisible(false);

                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<TripHistoryResponse> call, Throwable t) {
                    ErrorLogger.logException(TripHistoryActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                    loadingTrips = false;
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("TripHistoryActivity", e);
        }
    }

    private void showFromDatePicker() {
        // Opens on today's date. Without a chosen to date the latest allowed day is today; with
        // one, it is that to date.
        DatePickerDialog dialog = new DatePickerDialog(this, fromDateListener, pickerYear, pickerMonth, pickerDay);
        // The picked to date caps the from date.
        if (toDateSelected)
            dialog.getDatePicker().setMaxDate(toDate.getTime());
        else
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    private void showToDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, toDateListener, pickerYear, pickerMonth, pickerDay);
        // The to range runs from the chosen from day through now; without a from day only the
        // upper bound is set.
        if (fromDateSelected) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setMinDate(minDateMillis);
        } else
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void setResultsVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide animations for leaving the screen on back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /* ================= Lifecycle ================= */

    @Override
    protected void onResume() {
        super.onResume();
        // Attach connectivity monitor when page is resumed
        attachNetworkMonitor(this);
        attachConnectivityCallback(this);
    }

    /* ================= Actions & Hooks ================= */

    @Override
    public void onConnectionChecked(boolean connected) {
        // Only the offline banner changes here; nothing is fetched again on reconnect.
        if (connected) {
            hideNoConnection();
        } else {
            showNoConnection();
        }
    }

    @Override
    public void onBackNavigation() {
        // The base class's back hook uses the same path as the system back button, so the slide
        // animation is kept.
        onBackPressed();
    }

    @Override
    public void onPrimaryAction() {
        proceedPrimary();
    }

    @Override
    public void onSecondaryAction() {
        proceedSecondary();
    }
}
