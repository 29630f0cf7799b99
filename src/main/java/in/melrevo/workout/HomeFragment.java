/*
 * Shows a scrolling list of posts fetched from a fixed posts REST endpoint that is filtered by one
 * category. onCreateView inflates the layout and sets up the RecyclerView. If a network is
 * connected it starts getdata, which shows a progress dialog and queues a Volley GET through the
 * AppController singleton. The success listener parses the JSON array with Gson into res rows (id,
 * title, image URL), appends them to contactArrayList and attaches a fresh DataAdapter. The error
 * listener dismisses the dialog and shows a toast that matches the failure type.
 */
package in.melrevo.workout;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment  {
    /**
     * Rows backing the adapter. The list is created in onCreateView and only ever appended to by
     * onResponse, so it holds the rows of every response since the view was made.
     */
    ArrayList<res> contactArrayList;
    private RecyclerView recyclerView;
    private ProgressDialog dialog;
    private RecyclerView.LayoutManager layoutManager;
    private DataAdapter adapter;
    private String url;
    /**
     * Scratch fields that onResponse overwrites on each loop pass; after the loop they hold only
     * the last post's values.
     */
    Map<String, Object> mapimg, mapTitle, mapPost;
    List list;
    Gson gson;
    String[] postTitle;
    int ide;
    String img, name;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment,container,false);
        dialog = new ProgressDialog(getActivity());
        contactArrayList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.cat);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Loading starts only when a network is connected; otherwise the list stays empty until
        // the view is created again.
        if (isNetworkAvailable()) {
            loadData();
        }
        else {
            Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
        }
        return v;
    }
    private void loadData() {
        getdata();
    }
    private void getdata() {
        // The dialog is shown before the request is queued, and both listeners dismiss it.
        dialog.setMessage("Please Wait");
        dialog.show();
        url = "https://api.workout.example/wp-json/wp/v2/posts?categories=56";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        gson = new Gson();
                        // Gson turns the top-level JSON array into a List of Maps, and JSON
                        // numbers become Double. For example, "id": 123 arrives as 123.0, intValue
                        // gives 123, and setId stores "123".
                        list = gson.fromJson(response, List.class);
                        postTitle = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            res contact = new res();
                            mapPost = (Map<String, Object>) list.get(i);
                            ide = ((Double)mapPost.get("id")).intValue();
                            // The title is an object, and its rendered field holds the display
                            // string.
                            mapTitle = (Map<String, Object>) mapPost.get("title");
                            name = (String) mapTitle.get("rendered");
                            // The image URL is better_featured_image's source_url; a post without
                            // that object gets none.
                            mapimg = (Map<String, Object>) mapPost.get("better_featured_image");
                            img = mapimg == null ? null : (String) mapimg.get("source_url");
                            contact.setId(String.valueOf(ide));
                            contact.setTitle(name);
                            contact.setImg(img);
                            contactArrayList.add(contact);
                        }
                        // A new layout manager and a new adapter over the whole accumulated list
                        // replace the ones set up in onCreateView.
                        recyclerView.setHasFixedSize(true);
                        layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        adapter = new DataAdapter(getActivity(), contactArrayList);
                        recyclerView.setAdapter(adapter);
                    }
                },

                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (dialog.isShowing())
                            dialog.dismiss();
                        // The toast depends on the Volley error type: no connection, timeout, or
                        // anything else.
                        if (error instanceof NoConnectionError) {
                            // isAdded() guards getActivity() in each branch, since the response
                            // can arrive after the fragment is detached.
                            if (isAdded()) {
                                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                        }
                        else if (error instanceof TimeoutError) {
                            if (isAdded()) {
                                Toast.makeText(getActivity(), "You are on slow network", Toast.LENGTH_SHORT).show();
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            }
                        } else if (isAdded()) {
                            Toast.makeText(getActivity(), "Some error occurred.Please try after some time ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {


            // Every request from this fragment carries this JSON Content-Type header, even though
            // it is a GET with no body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // The shared queue sends the request. Volley delivers both listeners on the main thread,
        // which is why they can touch views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
    /**
     * True only when an active network exists and reports itself connected. It goes through
     * getActivity(), so the fragment must be attached when this is called.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
