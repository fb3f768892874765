/*
 * Asks the server, through UserApi.checkMtaAccount, whether the signed-in account passes the MTA
 * check, and shows the outcome. onViewCreated sets up the toolbar and captions. The layout binding
 * receives this fragment, so it can call onCheckButtonClicked. That method prepares one
 * CheckMtaDialog and sends the request. Each CCallback outcome then updates that same dialog. A
 * success toast also opens a SuccessDialog and passes "MCF" to MainActivity.showFragment, while a
 * failure, a connection error or a login-required reply only finishes or retitles the dialog.
 */
package mn.uscc.umoney.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.FragmentCheckMtaAccountBinding;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.main.MainActivity;
import mn.uscc.umoney.widgets.CheckMtaDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;

public class MtaAccountCheckFragment extends Fragment {

    /**
     * Set only when the host activity is a MainActivity; the back arrow and the success path both
     * call through it.
     */
    private MainActivity mMainActivity;
    private FragmentCheckMtaAccountBinding viewBinding;

    public MtaAccountCheckFragment() {
    }

    public static MtaAccountCheckFragment newInstance() {
        return new MtaAccountCheckFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host to include this fragment in options-menu handling.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_check_mta_account, container, false);
        // Gives the layout a reference to this fragment so bound click handlers can reach public
        // methods like onCheckButtonClicked(View).
        viewBinding.setFragment(this);

        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blanks the built-in toolbar title; the visible title is the separate toolbarTitle text.
        viewBinding.toolbar.setTitle("");
        viewBinding.toolbarTitle.setText(Captions.get(getString(
                R.string.caption_ebarimt)));

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
            mMainActivity.setSupportActionBar(viewBinding.toolbar);
        }

        // Assumes the host is a MainActivity, since mMainActivity is only assigned in the branch
        // above.
        viewBinding.toolbar.setNavigationOnClickListener(
                v -> mMainActivity.onBackPressed());

        viewBinding.txtDescription.setText(Captions.get(
                getString(R.string.caption_mta_check_description)));

        viewBinding.btnCheck.setText(Captions.get(
                getString(R.string.caption_mta_check_button)));
    }

    public void onCheckButtonClicked(View view) {
        // Built before the request so that every callback below updates the same dialog instance.
        CheckMtaDialog checkMtaDialog = new CheckMtaDialog(getActivity());
        checkMtaDialog.setTitle(Captions.get(getString(
                R.string.caption_ebarimt_checking)));
        checkMtaDialog.setIcon(R.drawable.ic_warning);
        checkMtaDialog.setWarningTxt(Captions.get(getString(
                R.string.caption_ebarimt_must_register)));

        WebService.getInstance()
                .create(UserApi.class)
                .checkMtaAccount()
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        // The dialog is shown from the callback's onStart rather than before
                        // enqueue.
                        checkMtaDialog.show();
                    }

                    @Override
                    protected void onSuccessWithToast(PayloadToast toast) {
                        // getFragmentManager returns null when the fragment is detached; the early
                        // return then skips the success dialog, the dialog finish and the
                        // navigation.
                        FragmentManager fm = getFragmentManager();
                        if (fm == null) {
                            return;
                        }
                        SuccessDialog success =
                                SuccessDialog.getInstance();
                        success.setTitle(Captions.get(getString(
                                R.string.caption_success)));
                        success.setMessage(
                                Captions.get(toast.getToast()));
                        success.show(fm, SuccessDialog.class.getSimpleName());
                        // The checking dialog is finished only after the success dialog is shown,
                        // and then the host is asked to show the "MCF" fragment.
                        checkMtaDialog.onFinish(true);
                        mMainActivity.showFragment("MCF");
                    }

                    @Override
                    protected void onFailedWithToast(PayloadToast toast) {
                        // A failed check reuses the checking dialog, retitled as not registered,
                        // instead of opening a new dialog.
                        checkMtaDialog.setTitle(Captions.get(getString(
                                R.string.caption_ebarimt_not_registered)));
                        checkMtaDialog.onFinish(false);
                    }

                    @Override
                    protected void onAuthenticationRequired() {
                        // Finishes the checking dialog before showing the login-required dialog.
                        checkMtaDialog.onFinish(true);
                        LoginRequiredDialog.showDialog(getActivity());
                    }

                    @Override
                    protected void onConnectionError() {
                        // A connection error is reported with the same not-registered title as a
                        // failed check.
                        checkMtaDialog.setTitle(Captions.get(getString(
                                R.string.caption_ebarimt_not_registered)));
                        checkMtaDialog.onFinish(false);
                    }
                });


    }

}
