/*
 * Fetches a JSON array of posts over HTTP with Volley, turns each post into a res item holding its
 * id, rendered title and featured image URL, and lists the items in a vertical RecyclerView
 * through SpecificPlanAdapter. onCreateView builds the view, progress dialog and list, checks
 * connectivity, and sends the request through loadData and getdata only when a connected network
 * exists. The request runs asynchronously: the success listener parses the body, fills
 * contactArrayList and attaches a new adapter, while the error listener dismisses the dialog and
 * shows a toast chosen by error type.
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

public class BagFragment extends Fragment {


        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private SpecificPlanAdapter adapter;
        private String url;
        private ProgressDialog dialog;
        /**
         * Scratch fields overwritten for each post inside the parse loop; they hold only the last
         * post's values afterwards.
         */
        int ide;
        String name;
        String img;
        Gson gson;
        List list;
        String[] postTitle;
        Map<String,Object> mapPost;
        Map<String,Object> mapTitle;
        Map<String,Object> mapimg;
        /**
         * Created once per onCreateView, so every successful response in that view's life appends
         * to the same list.
         */
        ArrayList<res> contactArrayList;

       @Nullable
        @Override
        public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            //returning our layout file
            View view = inflater.inflate(R.layout.bag_fragment, container, false);




            // Must exist before loadData runs, because getdata shows it and both listeners dismiss
            // it.
            dialog = new ProgressDialog(getActivity());
             contactArrayList = new ArrayList<>();
            recyclerView = view.findViewById(R.id.recyler);
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            layoutManager = new LinearLayoutManager(getActivity());

            recyclerView.setLayoutManager(layoutManager);

            // With no connection no request is sent, so no adapter is ever attached and the list
            // stays empty.
            if(isNetworkAvailable()) {
                loadData();
            }else {
                Toast.makeText(getActivity(),"No Network",Toast.LENGTH_SHORT).show();
            }

            return view;

        }




        private void loadData() {
            getdata();
        }

    private void getdata() {

            // Shown before the request is queued; each listener below dismisses it whether the
            // call succeeds or fails.
            dialog.setMessage("Please Wait");

            dialog.show();
            url ="http://blog.example/wp-json/wp/v2/posts?categories=67";

            // GET request whose body arrives as plain text in onResponse, which then parses it
            // itself.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (dialog.isShowing())
                                dialog.dismiss();
                            gson = new Gson();
                            // Parsing into a raw List makes each JSON object a Map and each JSON
                            // number a Double, which is why the id is cast to Double below.
                            list = gson.fromJson(response,List.class);

                            postTitle= new String[list.size()];

                           for(int i =0;i<list.size();i++) {
                               res contact = new res();
                               // Each post must contain a "title" object; a post without a
                               // "better_featured_image" object gets no image URL.
                               mapPost = (Map<String,Object>) list.get(i);
                               // A post with id 42 arrives as 42.0, intValue gives 42, and
                               // String.valueOf stores "42" on the item.
                               ide= ((Double) mapPost.get("id")).intValue();
                               mapTitle = (Map<String,Object>) mapPost.get("title");
                               name= (String) mapTitle.get("rendered");
                               mapimg=(Map<String,Object>) mapPost.get("better_featured_image");
                               img= mapimg == null ? null : (String) mapimg.get("source_url");
                               contact.setId(String.valueOf(ide));
                               contact.setTitle(name);
                               contact.setImg(img);
                              contactArrayList.add(contact);

                           }
                           // Replaces the layout manager set in onCreateView; the adapter is built
                           // only after the loop, so it starts with every parsed post.
                           recyclerView.setHasFixedSize(true);
                           layoutManager=new LinearLayoutManager(getActivity());
                           recyclerView.setLayoutManager(layoutManager);

                            adapter = new SpecificPlanAdapter(contactArrayList, getActivity());
                            recyclerView.setAdapter(adapter);




                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Dismissed first so the spinner goes away for every error type; the
                            // later dismiss calls then find it hidden.
                            if(dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // getActivity returns null once the fragment is detached, so toasts
                            // are shown only while isAdded is true.
                            if (error instanceof NoConnectionError) {
                                if(isAdded()) {
                                    Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                            else if(error instanceof TimeoutError){
                                {
                                    if(isAdded()) {
                                        Toast.makeText(getActivity(), "You are on slow network", Toast.LENGTH_SHORT).show();
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }

                                }

                            }
                            else if(isAdded()){
                                // Any other VolleyError, such as a server error response, ends up
                                // here.
                                Toast.makeText(getActivity(), "Some error occurred.Please try after some time ", Toast.LENGTH_SHORT).show();


                            }
                            //displaying the error in toast if occurrs
                        }
                    }) {
                // Adds a Content-Type header to every send of this GET request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    //here we pass the header as request is sent to server as json
                    Map<String, String>  params = new HashMap<>();
                    params.put("Content-Type","application/json; charset=utf-8");

                    return params;
                }
            };

            //adding our stringrequest to queue
            AppController.getInstance().addToRequestQueue(stringRequest);
        }

    private boolean isNetworkAvailable() {
            ConnectivityManager connectivityManager= (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo= connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so both checks
            // are needed for a true result.
            return activeNetworkInfo!= null && activeNetworkInfo.isConnected();
        }

    }
