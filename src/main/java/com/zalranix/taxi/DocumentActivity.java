/*
 * Lists the documents the signed-in user must provide. A dialog lets the user set each document's
 * number, expiry date and picture, and the document is then uploaded as a multipart request.
 * onCreate builds the list and fetches the documents from the server, and tapping a row opens
 * showDocumentDialog. That dialog resets the shared fields imagePath, picUri and expiredDateIso,
 * which the camera, gallery, date-picker and upload paths then fill in and read. Choosing a
 * picture first checks permissions under request code 3, then opens the gallery (code 4) or the
 * camera (code 5), whose results come back through onActivityResult and are compressed for
 * preview. After each successful upload the row is updated in place, and the stored uploaded flag
 * decides whether the submit button moves on.
 */
package com.zalranix.taxi;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DocumentAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.components.ChoosePictureDialog;
import com.zalranix.taxi.components.EnableDisableDialog;
import com.zalranix.taxi.components.MyAppTitleFontTextView;
import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.Document;
import com.zalranix.taxi.models.responsemodels.DocumentResponse;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;


import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiConfig;
import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.ImageCompressTask;
import app.util.ImageFileHelper;

public class DocumentActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Holds Document objects. The adapter is given this same list, so it is filled in place with
     * addAll and never replaced, and its indexes match the adapter positions used by
     * showDocumentDialog and uploadDocument.
     */
    private ArrayList documents;
    private DocumentAdapter documentAdapter;
    private EnableDisableDialog permissionDialog;
    /**
     * Read from the intent in onCreate. When false, back asks whether to log out instead of
     * leaving the screen.
     */
    private boolean clickedInsideDrawer;
    public ImageFileHelper photoFileHelper;
    private Dialog documentDialog;
    /**
     * imagePath is the local path of the picture chosen in the open dialog, or empty when none.
     * expiredDateIso is the expiry as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text, or empty when none. Both
     * are cleared for every dialog.
     */
    private String imagePath = "", expiredDateIso;
    private ImageView documentImageView;
    private ChoosePictureDialog imageSourceDialog;
    /**
     * The camera output or gallery URI. It is saved and restored with the instance state, because
     * the activity can be recreated while the camera app is in front and handleCapturedImage still
     * needs it.
     */
    private Uri picUri;
    private MyFontEdittextView uniqueCodeField, expireDateField;
    private TextInputLayout uniqueCodeLayout;
    private MyAppTitleFontTextView titleView;
    private MyFontButton submitButton;

    private BigLabelDialog logoutDialog;

    @Override
    public void onBackArrowClicked() {
        onBackPressed();
    }

    protected void showLogoutDialog() {
        // The anonymous subclass closes over the logoutDialog field, which is assigned before
        // show, so both handlers dismiss this same instance.
        logoutDialog = new BigLabelDialog(this, getString(R.string.text_logout), getString(R.string.msg_are_you_sure), getString(R.string.text_yes), getString(R.string.text_no), false) {
            @Override
            public void onYesClicked() {
                logoutDialog.dismiss();
                logout(false);
            }

            @Override
            public void onNoClicked() {
                logoutDialog.dismiss();
            }
        };
        logoutDialog.show();
    }


    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            closeInternetDialog();
        } else {
            openInternetDialog();
        }
    }

    @Override
    public void onRetryClicked() {
        handleRetry();
    }


    protected void showImageSourceDialog() {
        // Both camera and storage-read access are needed. If either is missing, both are requested
        // together under code 3 and no picker is shown. onRequestPermissionsResult then calls
        // handlePermissionResult, which calls back into this method once both are granted.
        if ((ContextCompat.checkSelfPermission(DocumentActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(DocumentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(DocumentActivity.this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
        } else {
            // The handlers dismiss through the field, which already refers to this dialog by the
            // time a button can be pressed.
            imageSourceDialog = new ChoosePictureDialog(DocumentActivity.this) {
                @Override
                public void onCameraClick() {
                    imageSourceDialog.dismiss();
                    openCamera();
                }

                @Override
                public void onGalleryClick() {
                    imageSourceDialog.dismiss();
                    openGallery();
                }
            };
            imageSourceDialog.show();
        }
    }


    @Override
    public void onDataRefreshed() {
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 3 means a return from the app settings screen opened by showPermissionDialog, so
        // permissions are checked again. Code 4 is the gallery; its result is passed on even when
        // cancelled, and handlePickedImage ignores null data. Code 5 is the camera and is handled
        // only on RESULT_OK, since picUri points to a file the camera is meant to write.
        switch (requestCode) {
            case 3:
                showImageSourceDialog();
                break;

            case 4:
                handlePickedImage(data);
                break;

            case 5:
                if (resultCode == RESULT_OK) {
                    handleCapturedImage();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (clickedInsideDrawer) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            showLogoutDialog();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmitDocument) {
            // A value of 1 is written by loadDocuments when the server returns no documents, or
            // copied from the upload response. Any other value keeps the user here with a toast.
            if (preferenceHelper.getIsDocumentUploaded() == 1) {
                openNextScreen();
            } else {
                AppUtils.showToast(getResources().getString(R.string.msg_upload_all_document), this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        initToolBar();
        setTitleOnToolbar(getResources().getString(R.string.text_Document));
        submitButton = (MyFontButton) findViewById(R.id.btnSubmitDocument);
        submitButton.setOnClickListener(this);
        photoFileHelper = new ImageFileHelper(this);
        // Must run before loadDocuments, because the request callback adds to documents and
        // notifies documentAdapter, and both are created here.
        setupRecyclerView();
        loadDocuments();

        if (getIntent() != null) {
            clickedInsideDrawer = getIntent().getBooleanExtra("is_click_inside_drawer", false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the code-3 request is handled. An empty grantResults array, which Android delivers
        // when the request is cancelled, is ignored.
        if (grantResults.length > 0 && requestCode == 3) {
            handlePermissionResult(grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setConnectivityListener(this);
        setAppStatusListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so it is part of the saved bundle that onRestoreInstanceState reads
        // back.
        outState.putParcelable("picUri", picUri);
        super.onSaveInstanceState(outState);
    }

    private void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 4);
    }

    /**
     * Nulls the field after dismissing, so the isShowing guards in both permission dialog builders
     * let a new dialog be created later.
     */
    private void dismissPermissionDialog() {
        // If permission dialog is visible then we need to dismiss it
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Posts user_id and token as a JSON body. On success the returned documents are appended. An
     * empty list means nothing needs uploading, so the uploaded flag is set to 1 and the next
     * screen opens directly.
     */
    private void loadDocuments() {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_get_documents), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());

            Call<DocumentResponse> getDocument = ApiClient.getClient().create(ApiService.class).getUserDocument(
                    ApiClient.toRequestBody(jsonObject));
            getDocument.enqueue(new Callback<DocumentResponse>() {
                @Override
                public void onResponse(Call<DocumentResponse> apiCall, Response<DocumentResponse> apiResponse) {
                    if (responseHandler.checkResponse(apiResponse)) {
                        if (apiResponse.body().isSuccess()) {
                            documents.addAll(apiResponse.body().getDocuments());
                            if (documents.size() == 0) {
                                preferenceHelper.putIsDocumentUploaded(1);
                                openNextScreen();
                            } else {
                                documentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AppUtils.showErrorCode(apiResponse.body().getErrorCode(), DocumentActivity.this);
                        }
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call<DocumentResponse> apiCall, Throwable t) {
                    ErrorLogger.logException(DocumentActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException jsonEx) {
            // If building the JSON throws, no request is sent and the progress shown above is left
            // as it is.
            ErrorLogger.logException("DOCUMENT_ACTIVITY", jsonEx);
        }
    }

    /**
     * Indexes follow the order of the request: 0 is the camera and 1 is storage. Because camera is
     * checked first, when both are denied only the camera branch runs.
     */
    private void handlePermissionResult(int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            showImageSourceDialog();
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // Causes true if "Don't ask again" isn't checked
            // because by default it's false
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showCameraPermissionDialog();
            } else {
                dismissPermissionDialog();
                showPermissionDialog(3);
            }
        } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
            // Causes true if "Don't ask again" isn't checked
            // because by default it's false
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showCameraPermissionDialog();
            } else {
                dismissPermissionDialog();
                showPermissionDialog(3);
            }
        }
    }

    private void setupRecyclerView() {
        documents = new ArrayList<Document>();
        recyclerView = (RecyclerView) findViewById(R.id.rcvDocumentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        documentAdapter = new DocumentAdapter(this, documents);
        recyclerView.setAdapter(documentAdapter);

        // RecyclerTouchListener hands the tapped adapter position to showDocumentDialog. Long
        // presses do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int pos) {
                showDocumentDialog(pos);
            }

            @Override
            public void onLongClick(View view, int pos) {}
        }));
    }

    private void showDocumentDialog(final int position) {
        // Stops a second tap from stacking another dialog over an open one.
        if (documentDialog != null && documentDialog.isShowing()) {
            return;
        }
        final Document dm = (Document) documents.get(position);
        // Reset for every dialog so a date or picture from an earlier document is never uploaded
        // with this one.
        expiredDateIso = "";
        imagePath = "";
        picUri = null;
        documentDialog = new Dialog(this);
        documentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        documentDialog.setContentView(R.layout.dialog_document_upload);
        documentImageView = (ImageView) documentDialog.findViewById(R.id.ivDocumentImage);
        uniqueCodeField = (MyFontEdittextView) documentDialog.findViewById(R.id.etDocumentNumber);
        expireDateField = (MyFontEdittextView) documentDialog.findViewById(R.id.etExpireDate);
        uniqueCodeLayout = (TextInputLayout) documentDialog.findViewById(R.id.tilDocumentNumber);
        titleView = (MyAppTitleFontTextView) documentDialog.findViewById(R.id.tvDocumentTitle);
        // Takes twice each of five horizontal dimensions off the screen width to cap the title.
        // For example, on a 1080-pixel screen where every dimension is 16 px, the title gets 1080
        // - 5 × 32 = 920 px.
        int width = getResources().getDisplayMetrics().widthPixels
                - (getResources().getDimensionPixelSize(R.dimen.dimen_bill_line) * 2)
                - (getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2)
                - (getResources().getDimensionPixelSize(R.dimen.dimen_bill_margin_three) * 2)
                - (getResources().getDimensionPixelSize(R.dimen.dimen_bill_margin_two) * 2)
                - (getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) * 2);
        titleView.setMaxWidth(width);
        titleView.setText(dm.getName());
        MyFontTextView compulsoryView = (MyFontTextView) documentDialog.findViewById(R.id.tvOption);
        // Option 1 shows the compulsory marker. INVISIBLE rather than GONE keeps its space, so the
        // layout does not shift between documents.
        if (dm.getOption() == 1) {
            compulsoryView.setVisibility(View.VISIBLE);
        } else {
            compulsoryView.setVisibility(View.INVISIBLE);
        }
        // The stored picture path is appended to BASE_URL. A failed load shows the uploading
        // drawable, just as the placeholder does while loading.
        Glide.with(DocumentActivity.this)
                .load(ApiConfig.BASE_URL + dm.getDocumentPicture())
                .error(R.drawable.uploading)
                .override(200, 200)
                .placeholder(R.drawable.uploading)
                .into(documentImageView);
        if (dm.isIsExpiredDate()) {
            expireDateField.setVisibility(View.VISIBLE);
            // An existing expiry is parsed with isoFormatLocal, shown in dateFormat, and parsed
            // back from the field to drop the time of day. Then 86399000 ms, one day minus one
            // second, is added, so a date D becomes D at 23:59:59.000. Parse errors are only
            // logged and leave expiredDateIso empty.
            if (!TextUtils.isEmpty(dm.getExpiredDate())) try {
                expireDateField.setText(ResponseHandler.getInstance().dateFormat.format(
                        ResponseHandler.getInstance().isoFormatLocal.parse(dm.getExpiredDate())));
                Date expiredDate = responseHandler.dateFormat.parse(expireDateField.getText().toString());
                expiredDate.setTime(expiredDate.getTime() + 86399000);
                SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                expiredDateIso = writeDateFormat.format(expiredDate);
            } catch (ParseException pex) {
                ErrorLogger.logException(TAG, pex);
            }
        }
        if (dm.isIsUniqueCode()) {
            uniqueCodeLayout.setVisibility(View.VISIBLE);
            uniqueCodeField.setText(dm.getUniqueCode());
        }
        documentDialog.findViewById(R.id.btnDialogDocumentSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // expiredDateTemp stays null when expiredDateIso is empty or fails to parse with
                // dateFormat, and isPastDate treats null as not past.
                Date expiredDateTemp = null;
                if (!TextUtils.isEmpty(expiredDateIso)) {
                    try {
                        expiredDateTemp = responseHandler.dateFormat.parse(expiredDateIso);
                    } catch (ParseException pex) {
                        ErrorLogger.logException(TAG, pex);
                    }
                }
                // Checks run in order: the unique code when required, then the expiry when
                // required or when it is in the past, then a picture unless the server already
                // holds one. Only the first failing check shows a toast.
                if ((TextUtils.isEmpty(uniqueCodeField.getText().toString().trim())) && (dm.isIsUniqueCode())) {
                    AppUtils.showToast(getResources().getString(R.string.msg_plz_enter_document_unique_code), DocumentActivity.this);
                } else if (((TextUtils.isEmpty(expiredDateIso)) && (dm.isIsExpiredDate())) || isPastDate(expiredDateTemp)) {
                    AppUtils.showToast(getResources().getString(R.string.msg_plz_enter_document_expire_date), DocumentActivity.this);
                } else if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(dm.getDocumentPicture())) {
                    AppUtils.showToast(getResources().getString(R.string.msg_plz_select_document_image), DocumentActivity.this);
                } else {
                    // The dialog is dismissed before the upload starts. The row position is passed
                    // along so the response updates the same list entry.
                    documentDialog.dismiss();
                    uploadDocument(expiredDateIso, uniqueCodeField.getText().toString(), dm.getId(), position);
                    expiredDateIso = "";
                }
            }
        });
        documentDialog.findViewById(R.id.btnDialogDocumentCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                documentDialog.dismiss();
            }
        });

        documentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showImageSourceDialog();
            }
        });
        expireDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        // Width is set to fill the screen. The transparent background lets the layout's own shape
        // show, and with cancelable off only the two buttons close the dialog.
        WindowManager.LayoutParams lp = documentDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        documentDialog.getWindow().setAttributes(lp);
        documentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        documentDialog.setCancelable(false);
        documentDialog.show();
    }

    private void showPermissionDialog(final int requestCode) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        // Used when a permission can no longer be requested directly. Settings opens the app
        // settings screen under the given request code, so onActivityResult reruns the check. Exit
        // calls finishAffinity, which closes this task's activities.
        permissionDialog = new EnableDisableDialog(this, getResources().getString(R.string.msg_permission_notification),
                getResources().getString(R.string.text_exit_caps),
                getResources().getString(R.string.text_settings)) {
            @Override
            public void onEnableClicked() {
                dismissPermissionDialog();
                startActivityForResult(getAppSettingsIntent(), requestCode);
            }

            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
                finishAffinity();
            }
        };
        permissionDialog.show();
    }

    private boolean isPastDate(Date d) {
        // Compares against the current instant. An end-of-day value such as today at 23:59:59 is
        // therefore not past until that second.
        final Date now = new Date();
        return d != null && d.before(now);
    }

    private void loadImagePreview(final Uri uri) {
        // The compressor is given the path just set by handleCapturedImage or handlePickedImage.
        // Its result replaces imagePath only while the dialog is still showing, so a result
        // arriving after Cancel is dropped. The preview loads the original URI, not the compressed
        // file.
        new ImageCompressTask(this).setOnCompressListener(new ImageCompressTask.OnCompressListener() {
            @Override
            public void onCompressed(String imgPath) {
                if (documentDialog != null && documentDialog.isShowing()) {
                    imagePath = imgPath;
                    Glide.with(DocumentActivity.this)
                            .load(uri)
                            .error(R.drawable.ellipse)
                            .override(200, 200)
                            .into(documentImageView);
                }
            }
        }).execute(imagePath);
    }

    private void openCamera() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Marshmallow or later a FileProvider content URI is used, with the package name as
        // authority, plus read and write grants so the camera app can write the file. Older
        // versions pass a plain file URI.
        if (AppUtils.isMarshmallowOrLater()) {
            picUri = FileProvider.getUriForFile(DocumentActivity.this, getPackageName(), photoFileHelper.createImageFile());
            pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            picUri = Uri.fromFile(photoFileHelper.createImageFile());
        }

        // The camera writes the full image to picUri, which handleCapturedImage reads when code 5
        // comes back.
        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        startActivityForResult(pictureIntent, 5);

    }

    private void uploadDocument(String expiredDate, String uniqueCode, String id, final int position) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_upload_document), false, null);
        HashMap<String, RequestBody> partMap = new HashMap<>();

        // Every field is sent as a text part. expired_date is added only when non-empty, so
        // documents without an expiry send no date part.
        partMap.put("document_id", ApiClient.makeTextRequestBody(id));
        partMap.put("token", ApiClient.makeTextRequestBody(preferenceHelper.getSessionToken()));
        partMap.put("user_id", ApiClient.makeTextRequestBody(preferenceHelper.getUserId()));
        partMap.put("unique_code", ApiClient.makeTextRequestBody(uniqueCode));
        if (!TextUtils.isEmpty(expiredDate)) {
            partMap.put("expired_date", ApiClient.makeTextRequestBody(expiredDate));
        }
        Call<Document> documentUpload;
        // A picture part named pictureData is sent when either imagePath or picUri is set.
        // imagePath wins when present, otherwise a file is resolved from picUri. With neither set,
        // only the text parts go out.
        if ((!TextUtils.isEmpty(imagePath)) || (picUri != null)) {
            documentUpload = ApiClient.getClient().create(ApiService.class).uploadUserDocument(ApiClient.makeMultipartRequestBody(this,
                    (TextUtils.isEmpty(imagePath)) ? ImageFileHelper.getFileFromUri(this, getContentResolver(), picUri).getPath() : imagePath,
                    "pictureData"), partMap);
        } else {
            documentUpload = ApiClient.getClient().create(ApiService.class).uploadUserDocument(null, partMap);
        }
        documentUpload.enqueue(new Callback<Document>() {
            @Override
            public void onResponse(Call<Document> apiCall, Response<Document> apiResponse) {
                if (responseHandler.checkResponse(apiResponse)) {
                    // The picture state is cleared once the response passes checkResponse, so a
                    // later upload of another row cannot resend this picture.
                    imagePath = "";
                    picUri = null;
                    if (apiResponse.body().isSuccess()) {
                        ((Document) documents.get(position)).setDocumentPicture(apiResponse.body().getDocumentPicture());
                        ((Document) documents.get(position)).setExpiredDate(apiResponse.body().getExpiredDate());
                        ((Document) documents.get(position)).setUniqueCode(apiResponse.body().getUniqueCode());
                        ((Document) documents.get(position)).setIsUploaded(apiResponse.body().getIsUploaded());
                        documentAdapter.notifyDataSetChanged();
                        // Stores the server's overall flag, which the submit button checks before
                        // moving on.
                        preferenceHelper.putIsDocumentUploaded(apiResponse.body().getIsDocumentUploaded());
                        AppUtils.dismissProgress();
                    } else {
                        AppUtils.dismissProgress();
                        AppUtils.showErrorCode(apiResponse.body().getErrorCode(), DocumentActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Document> apiCall, Throwable t) {
                ErrorLogger.logException(DocumentActivity.class.getSimpleName(), t);
                AppUtils.dismissProgress();
            }
        });
    }

    private void handleCapturedImage() {
        // Resolves the file behind picUri as set by openCamera, or as restored after recreation,
        // then starts compression and preview.
        File capturePhoto = ImageFileHelper.getFileFromUri(this, getContentResolver(), picUri);
        imagePath = capturePhoto.getPath();
        loadImagePreview(picUri);
    }

    private void handlePickedImage(Intent data) {
        // The gallery returns null data on cancel, which is ignored. Otherwise the picked URI
        // replaces picUri, so uploadDocument can fall back to it.
        if (data != null) {
            picUri = data.getData();
            File pickPhoto = ImageFileHelper.getFileFromUri(this, getContentResolver(), picUri);
            imagePath = pickPhoto.getPath();
            loadImagePreview(picUri);
        }
    }

    private void showCameraPermissionDialog() {
        // If permission dialog is visible then we are just returning
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        // The rationale dialog. The enable button asks for both permissions again under code 3, so
        // the answer returns through handlePermissionResult. The other button only closes the
        // dialog.
        permissionDialog = new EnableDisableDialog(this, getResources().getString(R.string.msg_reason_for_camera_permission),
                getString(R.string.text_i_am_sure), getString(R.string.text_re_try)
        ) {
            @Override
            public void onEnableClicked() {
                ActivityCompat.requestPermissions(DocumentActivity.this, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                dismissPermissionDialog();
            }

            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
            }
        };
        permissionDialog.show();
    }

    private void showDatePicker() {
        Calendar endsAtDate;
        // Starts from today at 23:59:00. Milliseconds are left as read from the clock, and only
        // the date fields are replaced later, so a picked day D becomes D at 23:59:00.
        endsAtDate = Calendar.getInstance();
        endsAtDate.set(Calendar.HOUR_OF_DAY, 23);
        endsAtDate.set(Calendar.MINUTE, 59);
        endsAtDate.set(Calendar.SECOND, 0);

        int year = endsAtDate.get(Calendar.YEAR);
        int monthOfYear = endsAtDate.get(Calendar.MONTH);
        int dayOfMonth = endsAtDate.get(Calendar.DAY_OF_MONTH);
        // Left empty because the positive button below reads the picker directly.
        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker selectedView, int selectedYear, int selectedMonth, int selectedDay) {

            }
        };
        final DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener, year, monthOfYear, dayOfMonth);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.text_select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                // Writes the picked date only while the picker is still showing, updating both the
                // visible field and expiredDateIso, which the submit check validates.
                if (documentDialog != null && dialog.isShowing()) {
                    endsAtDate.set(Calendar.YEAR, dialog.getDatePicker().getYear());
                    endsAtDate.set(Calendar.MONTH, dialog.getDatePicker().getMonth());
                    endsAtDate.set(Calendar.DAY_OF_MONTH, dialog.getDatePicker().getDayOfMonth());
                    expireDateField.setText(responseHandler.dateFormat.format(endsAtDate.getTime()));
                    SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    expiredDateIso = writeDateFormat.format(endsAtDate.getTime());
                }
            }
        });

        // Date picker restrictions
        long minDate = System.currentTimeMillis();
        // Adds 86400000 ms (24 hours) to now, so the earliest selectable day is tomorrow and a
        // picked date always passes isPastDate.
        minDate += 86400000;
        dialog.getDatePicker().setMinDate(minDate);
        dialog.show();
    }
}
