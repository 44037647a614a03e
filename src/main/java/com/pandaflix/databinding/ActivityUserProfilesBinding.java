/*
 * Looks up the profiles screen's views under the given root once, in the constructor, and exposes
 * them as final fields; nothing is bound to data here. An id the inflated layout lacks leaves its
 * field null, and a view of a class other than the field's type fails with a ClassCastException at
 * construction.
 */
package com.pandaflix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pandaflix.R;

/**
 * The binding of the profiles screen (activity_user_profiles).
 */
public class ActivityUserProfilesBinding extends ViewDataBinding {

    public final TextView title;
    public final View editButton;
    public final View addButton;
    public final View addProfileForm;
    public final TextInputLayout profileNameLayout;
    public final View chooseAvatar;
    public final ImageView avatar;

    public ActivityUserProfilesBinding(View root) {
        super(root);
        title = root.findViewById(R.id.profiles_title);
        editButton = root.findViewById(R.id.edit_profiles);
        addButton = root.findViewById(R.id.add_profile);
        addProfileForm = root.findViewById(R.id.add_profile_form);
        profileNameLayout = root.findViewById(R.id.profile_name_layout);
        chooseAvatar = root.findViewById(R.id.choose_avatar);
        avatar = root.findViewById(R.id.avatar);
    }
}
