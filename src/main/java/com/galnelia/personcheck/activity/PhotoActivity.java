/*
 * Shows one saved image full screen with a caption. start() passes the file path and title as
 * extras. findViews() inflates the layout through data binding, sets it as the content view, and
 * then builds the toolbar from the title extra. init() decodes the file at the path into the bound
 * ImageView, or shows a toast if the file is not there. Both extras are read through getExtras(),
 * so the screen expects to be opened through start().
 */
package com.galnelia.personcheck.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.base.BaseActivity;
import com.galnelia.personcheck.databinding.ActivityPhotoBinding;
import com.galnelia.personcheck.utils.MyFile;

public class PhotoActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    private static final String PHOTO_PATH = "photoPath";
    private static final String PHOTO_TITLE = "photoTitle";
    private ActivityPhotoBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void findViews() {
        // setContentView with the bound root makes this hierarchy the one on screen. setToolbar()
        // runs after it so findViewById finds the toolbar in it.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_photo, null, false);
        setContentView(mBinding.getRoot());
        setToolbar();
    }

    @Override
    protected void init() {
        // getExtras() is only non-null when extras were put on the Intent, as start() does.
        showPhoto(getIntent().getExtras().getString(PHOTO_PATH));
    }

    @Override
    public void click(View v) {
        // The toolbar's navigation button has no id, which is how it is told apart here.
        if (v.getId() == Toolbar.NO_ID) {
            finish();
        }
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getExtras().getString(PHOTO_TITLE));
        toolbar.setNavigationOnClickListener(this);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item also closes the screen, and the event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showPhoto(String path) {
        // The existence check avoids decoding a missing file. decodeFile loads the image at its
        // full size.
        if (MyFile.isExistFile(path)) {
            mBinding.imageViewPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            Toaster.error(this, "照片不存在或已被删除");
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public static void start(Context context, String photoPath, String photoTitle) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(PHOTO_PATH, photoPath);
        intent.putExtra(PHOTO_TITLE, photoTitle);
        context.startActivity(intent);
    }
}
