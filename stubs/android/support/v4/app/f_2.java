package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment: hands each step on to the framework's
 * android.app.Fragment. m builds the view (H), l runs once the activity is created, o on resume
 * and n on pause.
 */
public class f_2 extends android.app.Fragment {
    public boolean F;
    public View H;
    public i r;

    public final g_2 d() {
        return (g_2) getActivity();
    }

    public final LayoutInflater i() {
        return getActivity().getLayoutInflater();
    }

    public final void w(Intent intent) {
        startActivity(intent);
    }

    public View m(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void l() {
    }

    public void o() {
    }

    public void n() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        r = ((g_2) context).i();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H = m(inflater, container);
        return H;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        l();
    }

    @Override
    public final void onResume() {
        super.onResume();
        o();
    }

    @Override
    public final void onPause() {
        super.onPause();
        n();
    }
}
