/*
 * Shows a fixed set of membership privileges, each an icon and a text resource, in rows of
 * user_item_member_privilege. The adapter takes no input data: its constructor hands it the static
 * privileges list, and convert only copies the two resource ids into the row.
 */
package com.renmeza.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.renmeza.module_base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeAdapter.Privilege, BaseViewHolder> {

    /**
     * Rows appear in this list order, not in the numbering of the resource names: privilege 4
     * comes first and privilege 2 fifth.
     */
    public static final List<Privilege> privileges = new ArrayList<>(Arrays.asList(
            new Privilege(R.mipmap.user_privilege_4, R.string.user_privilege_text4),
            new Privilege(R.mipmap.user_privilege_3, R.string.user_privilege_text3),
            new Privilege(R.mipmap.user_privilege_1, R.string.user_privilege_text1),
            new Privilege(R.mipmap.user_privilege_5, R.string.user_privilege_text5),
            new Privilege(R.mipmap.user_privilege_2, R.string.user_privilege_text2),
            new Privilege(R.mipmap.user_privilege_6, R.string.user_privilege_text6),
            new Privilege(R.mipmap.user_privilege_7, R.string.user_privilege_text7)
    ));

    public MemberPrivilegeAdapter() {
        super(R.layout.user_item_member_privilege, privileges);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Privilege privilege) {
        helper.setImageResource(R.id.iv_privilege_icon, privilege.iconRes);
        helper.setText(R.id.tv_privilege_text, privilege.textRes);
    }

    public static class Privilege {

        /**
         * Drawable id for the row icon; textRes is a string resource id, not literal text.
         */
        public int iconRes;
        public int textRes;

        public Privilege(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }
}
