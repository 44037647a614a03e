/*
 * Sets up the profiles screen's views and wires them to the screen's state. The view binding is
 * built first, and everything after it depends on it. Two state fields drive the views through
 * change callbacks: the title text and whether the new-profile form is shown. Three buttons get
 * click listeners. A photo picked with the picker becomes the new avatar.
 */
package com.pandaflix.ui.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.pandaflix.R;
import com.pandaflix.databinding.ActivityUserProfilesBinding;

import app.clicks.FormClickListener;
import app.clicks.NavClickListener;
import app.clicks.RouterClickListener;
import picker.PhotoPicker;

/**
 * The profiles screen: edit mode, and a new profile with its name and avatar.
 */
public class UserProfiles extends AppCompatActivity {

    public ActivityUserProfilesBinding binding;
    public final ProfilesState state = new ProfilesState();
    public final ProfilesUiBinder uiBinder = new ProfilesUiBinder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityUserProfilesBinding(getLayoutInflater().inflate(R.layout.activity_user_profiles, null));
        setContentView(binding.getRoot());
        // These callbacks fire only when a field changes later, so the starting values (a null
        // title, FALSE for addRequested) are never pushed into the views.
        state.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.title.setText(state.title.get());
            }
        });
        state.addRequested.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Boolean.TRUE.equals treats null like FALSE, so the form shows only for an
                // explicit TRUE and is GONE otherwise.
                binding.addProfileForm.setVisibility(Boolean.TRUE.equals(state.addRequested.get()) ? View.VISIBLE : View.GONE);
            }
        });
        binding.editButton.setOnClickListener(new NavClickListener(this, 6));
        binding.addButton.setOnClickListener(new RouterClickListener(this, 8));
        binding.chooseAvatar.setOnClickListener(new FormClickListener(this, 9));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or a missing Intent leaves the current avatar as
        // it is.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            binding.avatar.setImageURI(data.getData());
        }
    }
}
