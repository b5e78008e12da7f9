/*
 * Supplies a FragmentStatePagerAdapter with call video pages: an optional AuxFragment page first,
 * then one RemoteFragment page, then SvcFragment pages, for a count of pages + 2 with aux and
 * pages + 1 without. The caller builds it once and then calls refresh with each new member list.
 * refresh sorts the change into mMemberStatus, updates the member lists and fragment slots, and
 * calls notifyDataSetChanged. The pager then calls getItemPosition for each live fragment, which
 * uses that status to keep or rebuild pages, while instantiateItem and getItem push the current
 * call, watched member and video member list into the fragments.
 */
package com.ralreria.cloudlink.module.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ralreria.cloudlink.bean.CallInfo;
import com.ralreria.cloudlink.bean.Member;
import com.ralreria.cloudlink.module.ui.fragment.AuxFragment;
import com.ralreria.cloudlink.module.ui.fragment.RemoteFragment;
import com.ralreria.cloudlink.module.ui.fragment.SvcFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the remote and SvcFragment pages by slot index, not by pager position; the aux page is
     * kept apart in mAuxFragment. With aux, pager position p maps to slot p - 1.
     */
    private Fragment[] mFragments;
    private FragmentManager mFragmentManager;
    private boolean mHasAux, mIsRefreshView;
    private int mTotalPages;
    private Member mWatchMember;
    private int mPages;
    private List<Member> mHasAudioMemberList;
    private List<Member> mMemberList;
    private CallInfo mCallInfo;
    private static final int MEMBER_NO_CHANGE = 0;
    private static final int MEMBER_ADD = 1;
    private static final int MEMBER_REDUCE = -1;
    private static final int MEMBER_AUDIO = 2;
    /**
     * Result of the last refresh's member comparison, which getItemPosition reads to decide which
     * SvcFragment pages to keep. It is set only inside refresh and keeps its value until the next
     * refresh.
     */
    private int mMemberStatus = MEMBER_NO_CHANGE;
    /**
     * Set when refresh sees the aux flag change; getItemPosition then drops every page so the
     * pager rebuilds them all.
     */
    private boolean mFromAux = false;
    private Fragment mAuxFragment;

    public VideoAdapter(FragmentManager fm, CallInfo call, List<Member> members, Member watch, boolean hasAux,
                        int pages) {
        // With this behavior only the page in view is resumed; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
        if (hasAux) {
            mFragments = new Fragment[pages + 2];
        } else {
            mFragments = new Fragment[pages + 1];
        }
        // The full list, audio members included, is copied for later comparison. Audio members are
        // then removed from the caller's own list, which is kept as mMemberList, so this
        // constructor changes the list the caller passed in.
        mHasAudioMemberList = new ArrayList<>(members);
        members.removeIf(member -> member.getIsAudio());
        mMemberList = members;
        mPages = pages;
        mHasAux = hasAux;
        mCallInfo = call;
        mWatchMember = watch;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(CallInfo call, List<Member> members, Member watch, boolean hasAux, int pages) {
        if (members == null) {
            return;
        }
        // Work out whether members joined, left, or only audio members changed
        if (members.size() > mHasAudioMemberList.size()) {
            // Each new member whose number is missing from the old list is checked. An audio
            // newcomer sets MEMBER_AUDIO and the scan continues; a video newcomer sets MEMBER_ADD
            // and ends it. For example, old A,B and new A,B,C with C on video gives MEMBER_ADD. If
            // every number matches, the previous status stays.
            boolean find = false;
            for (Member member : members) {
                for (Member m : mHasAudioMemberList) {
                    if (member.getNumber().equals(m.getNumber())) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    if (member.getIsAudio()) {
                        mMemberStatus = MEMBER_AUDIO;
                    } else {
                        mMemberStatus = MEMBER_ADD;
                        break;
                    }
                }
                find = false;
            }
        } else if (members.size() < mHasAudioMemberList.size()) {
            // Mirrors the case above in reverse: an old audio member that is gone sets
            // MEMBER_AUDIO, and an old video member that is gone sets MEMBER_REDUCE and ends the
            // scan.
            boolean find = false;
            for (Member member : mHasAudioMemberList) {
                for (Member m : members) {
                    if (m.getNumber().equals(member.getNumber())) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    if (member.getIsAudio()) {
                        mMemberStatus = MEMBER_AUDIO;
                    } else {
                        mMemberStatus = MEMBER_REDUCE;
                        break;
                    }
                }
                find = false;
            }
        } else {
            // For equal sizes, if every old number is still present the change counts as
            // MEMBER_AUDIO, as with A,B becoming B,A. Any missing number, as with A,B becoming
            // A,C, gives MEMBER_NO_CHANGE.
            boolean equals2 = true;
            for (Member member : mHasAudioMemberList) {
                boolean equals = false;
                for (Member m : members) {
                    if (m.getNumber().equals(member.getNumber())) {
                        equals = true;
                        break;
                    }
                }
                if (!equals2 || !equals) {
                    equals2 = false;
                    break;
                }
            }
            if (equals2) {
                mMemberStatus = MEMBER_AUDIO;
            } else {
                mMemberStatus = MEMBER_NO_CHANGE;
            }
        }
        // Like the constructor, this removes audio members from the caller's list. mMemberList is
        // cleared and refilled rather than replaced, so the list instance passed to fragments in
        // getItem stays the same.
        mHasAudioMemberList = new ArrayList<>(members);
        members.removeIf(member -> member.getIsAudio());
        List<Member> videoMembers = new ArrayList<>(members);
        mMemberList.clear();
        mMemberList.addAll(videoMembers);
        mPages = pages;
        mCallInfo = call;
        mWatchMember = watch;
        // mTotalPages starts at 0, so the first refresh always sets mIsRefreshView. After that it
        // is true only when the page count differs from the last refresh, and the MEMBER_REDUCE
        // case uses it to rebuild pages.
        mIsRefreshView = getCount() != mTotalPages;
        mTotalPages = getCount();
        Fragment[] fragments = new Fragment[mTotalPages];
        // When the aux flag is unchanged, fragments are carried into the new array only if its
        // length differs, keeping slots up to the shorter length; new slots stay null until
        // getItem fills them. When the flag flips, the new array is left empty and mFromAux forces
        // every page to be rebuilt.
        if (mHasAux == hasAux) {
            mFromAux = false;
            if (mFragments.length != fragments.length) {
                for (int i = 0; i < fragments.length; i++) {
                    if (mFragments.length > i)
                        fragments[i] = mFragments[i];
                }
            }
        } else {
            mFromAux = true;
            mHasAux = hasAux;
        }
        mFragments = fragments;
        // This makes the pager call getItemPosition for each live fragment, which reads the state
        // set above.
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class can return a fragment that already exists instead of calling getItem, so
        // the current call data and member list are pushed into remote and SvcFragment pages here
        // as well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof RemoteFragment) {
            ((RemoteFragment) item).refreshParams(mCallInfo, mWatchMember, mMemberList, mHasAux);
        }
        if (item instanceof SvcFragment) {
            ((SvcFragment) item).refreshParams(mMemberList);
        }
        return item;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The aux page is created once and reused for the adapter's lifetime. It is not stored in
        // mFragments, so clearFragmentCache does not remove it.
        if (mHasAux && position == 0) {
            if (mAuxFragment == null) {
                mAuxFragment = AuxFragment.getInstance(mCallInfo);
            }
            return mAuxFragment;
        }
        // With aux, positions 0, 1, 2 and 3 map to the aux page, slot 0, slot 1 and slot 2;
        // without aux, position p uses slot p. A slot is replaced only when it does not already
        // hold the expected fragment type.
        if ((mHasAux && position == 1) || (!mHasAux && position == 0)) {
            position = mHasAux ? 0 : position;
            Fragment fragment = mFragments[position];
            if (!(fragment instanceof RemoteFragment)) {
                mFragments[position] =
                        RemoteFragment.getInstance(mCallInfo, mWatchMember, mMemberList, mHasAux);
            }
            return mFragments[position];
        } else if ((mHasAux && position > 1) || (!mHasAux && position > 0)) {
            position = mHasAux ? position - 1 : position;
            Fragment fragment = mFragments[position];
            if (!(fragment instanceof SvcFragment)) {
                // SvcFragment receives the slot index, which is the same for the first SvcFragment
                // page with or without aux: position 2 with aux and position 1 without both pass
                // 1.
                mFragments[position] = SvcFragment.getInstance(mCallInfo, mMemberList, position);
            }
            return mFragments[position];
        }
        return mFragments[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A change of the aux flag drops every page, the aux page included, so all positions are
        // rebuilt.
        if (mFromAux) {
            return POSITION_NONE;
        }
        // The checks run in order. A RemoteFragment reporting isShowFragment is refreshed and kept
        // before any other test, and the aux page is kept in every other case.
        if (object instanceof RemoteFragment && ((RemoteFragment) object).isShowFragment()) {
            ((RemoteFragment) object).refreshParams(mCallInfo, mWatchMember, mMemberList, mHasAux);
            return POSITION_UNCHANGED;
        }
        if (object instanceof AuxFragment) {
            return POSITION_UNCHANGED;
        }
        // A shown RemoteFragment with no members is rebuilt. Otherwise it is kept, refreshed only
        // when its member count differs, and the aux page is resumed by a direct onResume call.
        if (object instanceof RemoteFragment && ((RemoteFragment) object).isShow()) {
            List<Member> watchMemberList = ((RemoteFragment) object).getMemberList();
            if (watchMemberList == null || watchMemberList.isEmpty()) return POSITION_NONE;
            if (watchMemberList.size() != mMemberList.size()) {
                ((RemoteFragment) object).refreshParams(mCallInfo, mWatchMember, mMemberList, mHasAux);
            }
            if (mAuxFragment != null) mAuxFragment.onResume();
            return POSITION_UNCHANGED;
        }
        if (object instanceof SvcFragment && ((SvcFragment) object).isShow()) {
            List<Member> watchMemberList = ((SvcFragment) object).getWatchMembers();
            // For a shown SvcFragment, the last refresh's status decides. MEMBER_ADD keeps the
            // page only if it already watches 3 or more members, so a page watching 2 is rebuilt
            // to take the newcomer. MEMBER_AUDIO always keeps it, and MEMBER_NO_CHANGE falls to
            // the default and rebuilds it.
            switch (mMemberStatus) {
                case MEMBER_ADD:
                    return watchMemberList.size() >= 3 ? POSITION_UNCHANGED : POSITION_NONE;
                case MEMBER_REDUCE: {
                    // Watched members are deduplicated by number, then counted against the current
                    // video members. For example, a page watching A,B,C after C leaves gives a
                    // count of 2 against 3, so the page is rebuilt. A change in page count
                    // rebuilds it regardless of the count.
                    HashMap<String, Member> watchMembers = new HashMap<>();
                    for (Member member : watchMemberList) {
                        if (!watchMembers.containsKey(member.getNumber())) {
                            watchMembers.put(member.getNumber(), member);
                        }
                    }
                    int count = 0;
                    for (Member member : mMemberList) {
                        if (watchMembers.containsKey(member.getNumber())) {
                            count++;
                        }
                    }
                    if (mIsRefreshView) {
                        return POSITION_NONE;
                    }
                    return count == watchMembers.size() ? POSITION_UNCHANGED : POSITION_NONE;
                }
                case MEMBER_AUDIO: {
                    return POSITION_UNCHANGED;
                }
                default:
                    return POSITION_NONE;
            }
        }
        // Any fragment not matched above, including pages that are not shown, is dropped and
        // recreated when next needed.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // At least one page, the remote page, always exists, even when pages is 0.
        return mHasAux ? mPages + 2 : mPages + 1;
    }

    /**
     * Only stores the member and sends no notify. The new member reaches fragments at the next
     * instantiateItem, getItem or getItemPosition call.
     */
    public void setWatchMember(Member watchMember) {
        mWatchMember = watchMember;
    }

    /**
     * Removes every cached remote and SvcFragment in one transaction, which commitNow applies
     * synchronously before returning. It does nothing when no fragment manager was given.
     */
    public void clearFragmentCache() {
        if (mFragmentManager == null) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment f : mFragments) {
            if (f != null) {
                ft.remove(f);
            }
        }
        ft.commitNow();
    }
}
