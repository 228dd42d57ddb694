/*
 * Shows one issue's detail screen: a header with the owner, status, content, keyword labels, a
 * three-column media grid and the solve steps, followed by a paged list of replies inside a
 * pull-to-refresh layout. setListener starts loading by asking the presenter for the issue, its
 * solve steps and the first reply page. Each response comes back to responseObjSuc or
 * responseListSuc with a PresenterUtil request code, and that code decides which part of the
 * screen is filled. The refresh and load-more listeners share pageIndex and has_next with the
 * reply response, and the liked flag is flipped locally after a like request succeeds.
 */
package com.raltevex.abroad.views.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.raltevex.abroad.R;
import com.raltevex.abroad.model.entity.HomeInfo;
import com.raltevex.abroad.model.entity.HomePro;
import com.raltevex.abroad.model.entity.home.RepInfo;
import com.raltevex.abroad.model.entity.home.RepInfoPo;
import com.raltevex.abroad.model.entity.home.SolveInfo;
import com.raltevex.abroad.model.entity.images.PhotoSendPo;
import com.raltevex.abroad.present.ContentPresenterImp;
import com.raltevex.abroad.utils.DialogUtil;
import com.raltevex.abroad.utils.ImageUtil;
import com.raltevex.abroad.utils.ObjectToInfoUtil;
import com.raltevex.abroad.utils.PresenterUtil;
import com.raltevex.abroad.utils.ScreenUtil;
import com.raltevex.abroad.utils.ToastUtil;
import com.raltevex.abroad.views.activity.adapter.HomeGroidListAdapter;
import com.raltevex.abroad.views.activity.adapter.ReplyListAdapter;
import com.raltevex.abroad.views.base.BaseBean;
import com.raltevex.abroad.views.base.BaseFragmentActivity;
import com.raltevex.abroad.views.iview.IHomeContentContract;
import com.raltevex.abroad.views.widget.CustomDialogFragment;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the issue id read in initData; a missing extra gives 0, which then goes
     * into every request path.
     */
    public static final String REQUEST_CODE_ID = "REQUEST_CODE_ID";
    public static final String REQUEST_CODE_TYPEID = "REQUEST_CODE_TYPEID";

    /**
     * Issue id from the launching intent, placed in the issue, comment and solve-step request
     * paths.
     */
    private int mId;
    private RecyclerView recyclerView;
    private ImageView iv_head;
    private TextView tv_name, tv_time, tv_state, content;
    private LinearLayout lly_list;
    /**
     * Backing list of the media grid adapter. responseObjSuc clears and refills it in place, so
     * the adapter keeps the same list, and the grid click handler reads from it by position.
     */
    private List<ImageInfo> imagelisturl;
    private HomeGroidListAdapter homeGroidListAdapter;
    private LabelsView labels;
    /**
     * Issue loaded by the GET_HOMELIST_CODE response. It stays null until then, so the address and
     * like clicks check it before use.
     */
    private HomeInfo homeInfo;
    /**
     * Local copy of the like state, set from the loaded issue and flipped after each successful
     * like request; it picks which toast is shown.
     */
    private boolean liked;


    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.iv_link_number)
    ImageView iv_link_number;
    @BindView(R.id.tv_content_number)
    TextView tv_content_number;
    @BindView(R.id.lly_linke)
    LinearLayout lly_linke;
    @BindView(R.id.lly_address)
    LinearLayout lly_address;

    /**
     * Next reply page to request, starting at 1. It advances only when a page returns results and
     * is reset to 1 on refresh and after posting a reply.
     */
    private int pageIndex = 1;
    /**
     * Reply list shared with mAdapter; replies are cleared and added in place, then the adapter is
     * notified.
     */
    private ArrayList<RepInfo> mList;
    private ReplyListAdapter mAdapter;
    /**
     * Header inflated from view_detail_head and added to the reply adapter, so the issue details
     * scroll together with the replies.
     */
    private View mHeadView;
    /**
     * Whether the server reported another reply page; load-more only sends a request while this is
     * true.
     */
    private boolean has_next;


    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_home_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter receives this view. mPresenter is assigned only in setPresenter below, and
        // every request method depends on it.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;

        mId = getIntent().getIntExtra(REQUEST_CODE_ID, 0);

        // Header views are looked up on the inflated header, not on the activity layout, because
        // the header is inflated without a parent and only joins the screen through the reply
        // adapter.
        mHeadView = getLayoutInflater().inflate(R.layout.view_detail_head, null);
        lly_list = mHeadView.findViewById(R.id.lly_list);
        labels = mHeadView.findViewById(R.id.labels);
        iv_head = mHeadView.findViewById(R.id.iv_head);
        tv_name = mHeadView.findViewById(R.id.tv_name);
        tv_time = mHeadView.findViewById(R.id.tv_time);
        tv_state = mHeadView.findViewById(R.id.tv_state);
        content = mHeadView.findViewById(R.id.content);
        recyclerView = mHeadView.findViewById(R.id.recycle_view);

        imagelisturl=new ArrayList<>();
        homeGroidListAdapter = new HomeGroidListAdapter(imagelisturl);
        // Three-column grid for attachments. Nested scrolling is off so the grid scrolls as part
        // of the reply list.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeGroidListAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets a 20-unit top gap converted by ScreenUtil. Column 0 gets no left
                // gap and columns 1 and 2 get 20 on the left, so position 4 (4 % 3 = 1) is offset
                // 20 left and 20 top.
                outRect.top = ScreenUtil.getDpByPx(20, mContext);
                outRect.bottom = 0;
                switch (parent.getChildLayoutPosition(view) % 3) {
                    case 0:
                        outRect.left =ScreenUtil.getDpByPx(0, mContext);
                        outRect.right = ScreenUtil.getDpByPx(0, mContext);
                        break;
                    case 1:
                        outRect.left = ScreenUtil.getDpByPx(20, mContext);
                        outRect.right = ScreenUtil.getDpByPx(0, mContext);
                        break;
                    case 2:
                        outRect.left = ScreenUtil.getDpByPx(20, mContext);
                        outRect.right = ScreenUtil.getDpByPx(0, mContext);
                        break;
                }
            }
        });

        homeGroidListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Videos (media_type above 0, set to 1 for video attachments in responseObjSuc)
                // open in an external viewer, with the MIME type guessed from the URL extension.
                // Images open the preview activity with the whole grid list and the tapped
                // position as the starting item.
                final ImageInfo selectedItem = imagelisturl.get(position);
                if (selectedItem.getMedia_type() > 0) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(selectedItem.getVoideUrl());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(selectedItem.getVoideUrl()),
                            mimeType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO",
                            (Serializable) imagelisturl);
                    bundle.putInt("CURRENT_ITEM", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        mList = new ArrayList<>();
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        linearManager.setSmoothScrollbarEnabled(true);
        recyclerview.setLayoutManager(linearManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ReplyListAdapter(mList);

        // The header is added to the reply adapter so it sits above the replies in one scrolling
        // list.
        mAdapter.addHeaderView(mHeadView);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, and the reply response clears mList when pageIndex
                // is 1, so the new first page replaces the old list.
                pageIndex = 1;
                getReplyList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no further page, the spinners are stopped here, because no response will
                // arrive to end them in showProcess.
                if (has_next) {
                    getReplyList();
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                }

            }
        });
        // Clicks are routed by view id to onClick(int) below.
        lly_linke.setOnClickListener(this);
        lly_address.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        iv_address.setOnClickListener(this);
        iv_link_number.setOnClickListener(this);

        // Initial load: issue details and solve steps, then the first reply page. Each response is
        // routed by its own request code.
        startHtppDtata();
        getReplyList();
    }

    @Override
    public void startData() {

    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_content:
                showCommentPopuWindow();
                break;
            case R.id.lly_address:
            case R.id.iv_address:

                // Opens the map only when the issue has loaded and has a latitude. The longitude
                // string is also parsed as a double, so it must hold a number whenever latitude is
                // present.
                if (homeInfo != null) {
                    if (homeInfo.getLocation_latitude() != null) {
                        Intent intent = new Intent(mContext, GeographyMapActivity.class);
                        intent.putExtra("latitude", Double.valueOf(homeInfo.getLocation_latitude()));
                        intent.putExtra("longitude", Double.valueOf(homeInfo.getLocation_longitude()));
                        intent.putExtra("REQUEST_CODE_TITLE", homeInfo.getLocation());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.lly_linke:
            case R.id.iv_link_number:
                // Liking needs a logged-in user, as reported by getLogginActivlty, and an issue
                // that has already loaded.
                if (getLogginActivlty()) {
                    if (homeInfo != null)
                        addLike(homeInfo.getUid());
                }
                break;


            case R.id.iv_suggestion_back:
                finish();
                break;

        }
    }

    @Override
    protected String getActivityTitle() {
        return "详情";
    }

    //弹出评论框
    private void showCommentPopuWindow() {
        // The dialog passes the entered text back through OnGetData, which posts it as a reply.
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.show(getSupportFragmentManager(), "custom");
        fragment.setmOnGetData(new CustomDialogFragment.OnGetData() {
            @Override
            public void getData(String s) {
                addReply(s);
            }
        });
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(List<BaseBean> baseBean, int code) {
        if (PresenterUtil.CONTENT1_101 == code) {
            ObjectToInfoUtil<SolveInfo> objectToInfoUtil=new ObjectToInfoUtil<>();
            List<SolveInfo> list = objectToInfoUtil.getList(baseBean);
            // Clearing first keeps repeated responses from stacking duplicate rows.
            lly_list.removeAllViews();

            View line;
            TextView tv_time,tv_content;
            ImageView start_video_index_tag,start_video_index;
            RelativeLayout rrl_content;
            for (int i = 0; i < list.size(); i++) {
                final SolveInfo solveInfo = list.get(i);
                if (list.size() - 1 == i) {
                    line = LayoutInflater.from(mContext).inflate(R.layout.view_home_news_line1, null);
                    tv_time = line.findViewById(R.id.tv_time1);
                    tv_content = line.findViewById(R.id.tv_content1);
                    rrl_content = line.findViewById(R.id.rrl_content);
                    start_video_index = line.findViewById(R.id.start_video_index);
                    start_video_index_tag = line.findViewById(R.id.start_video_index_tag);
                } else {
                    line = LayoutInflater.from(mContext).inflate(R.layout.view_home_news_line, null);
                    tv_time = line.findViewById(R.id.tv_time);
                    tv_content = line.findViewById(R.id.tv_content);
                    rrl_content = line.findViewById(R.id.rrl_content1);
                    start_video_index = line.findViewById(R.id.start_video_index1);
                    start_video_index_tag = line.findViewById(R.id.start_video_index_tag1);
                }
                // Steps with a media type show a thumbnail area. "video" adds the play tag and
                // opens an external viewer; any other type previews the single image at index 0.
                // Steps without a media type hide the area.
                if (!TextUtils.isEmpty(solveInfo.getMedia_type())) {
                   rrl_content.setVisibility(View.VISIBLE);
                    if (solveInfo.getMedia_type().equals("video")){
                        start_video_index_tag.setVisibility(View.VISIBLE);
                    }else{
                        start_video_index_tag.setVisibility(View.GONE);
                    }
                    rrl_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                if (solveInfo.getMedia_type().equals("video")) {
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(solveInfo.getMedia());
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse(solveInfo.getMedia()),
                                            mimeType);
                                    startActivity(intent);
                                } else {
                                    List<ImageInfo> imageInfo = new ArrayList<>();
                                    ImageInfo imageInfo1 = new ImageInfo();
                                    imageInfo1.setBigImageUrl(solveInfo.getMedia());
                                    imageInfo1.setThumbnailUrl(solveInfo.getMedia());
                                    imageInfo.add(imageInfo1);
                                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("IMAGE_INFO",
                                            (Serializable) imageInfo);
                                    bundle.putInt("CURRENT_ITEM", 0);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                        }
                    });
                    // The thumbnail loads from the media URL itself, for videos as well.
                    ImageUtil.loadPicture(mContext, start_video_index, solveInfo.getMedia(), 0);
                }else{
                    rrl_content.setVisibility(View.GONE);
                }

                tv_time.setText(solveInfo.getCreated_at());
                tv_content.setText(solveInfo.getDesc());

                lly_list.addView(line);
            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            // Issue details: fill the header text, the like icon and the media grid.
            this.homeInfo= (HomeInfo) baseBean;
            liked = this.homeInfo.isLiked();
            List<String> keywords = homeInfo.getKeywords();
            if (keywords.size() > 0) {
                labels.setVisibility(View.VISIBLE);
                labels.setLabels(keywords);
            } else {
                labels.setVisibility(View.GONE);
            }

            tv_name.setText(homeInfo.getOwner());
            tv_time.setText(homeInfo.getUpdated_at());

            tv_state.setText(homeInfo.getStatus());
            content.setText(homeInfo.getContent());

            // The comment count shows only when it is positive. The empty-string prefix turns the
            // int into text, so setText does not treat it as a resource id.
            if (homeInfo.getComments_count() > 0) {
                tv_content_number.setVisibility(View.VISIBLE);
                tv_content_number.setText("" + homeInfo.getComments_count());
            } else {
                tv_content_number.setVisibility(View.GONE);
            }
            if (homeInfo.isLiked()) {
                iv_link_number.setImageResource(R.mipmap.home_linke_d);
            } else {
                iv_link_number.setImageResource(R.mipmap.link_number);
            }
            // Attachments become ImageInfo entries. A video gets media_type 1, keeps its URL for
            // playback and uses its screenshot as the image; any other attachment uses its media
            // URL for both big and thumbnail images. With no attachments, the grid is left empty
            // after the clear.
            List<PhotoSendPo> list=homeInfo.getAttachments();
            List<ImageInfo> mDatas = new ArrayList<>();
            imagelisturl.clear();
            if(list.size()>0){
                for (int i=0;i<list.size();i++){
                    PhotoSendPo photoSendPo=list.get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    String imagePath;
                    if(photoSendPo.getMedia_type().equals("video")){
                        imageInfo.setMedia_type(1);
                        imageInfo.setVoideUrl(photoSendPo.getMedia());
                        imagePath=photoSendPo.getVideo_screenshot();
                    }else{
                        imagePath=photoSendPo.getMedia();
                    }
                    imageInfo.setBigImageUrl(imagePath);
                    imageInfo.setThumbnailUrl(imagePath);
                    mDatas.add(imageInfo);
                }
                imagelisturl.addAll(mDatas);
            }
            homeGroidListAdapter.notifyDataSetChanged();

        } else if (PresenterUtil.CONTENT1_102 == code) {
            // Reply page: page 1 replaces the list, and a non-empty page is appended and advances
            // pageIndex. After pages 1 and 2 both return results, the next load-more asks for page
            // 3. An empty page leaves pageIndex unchanged.
            RepInfoPo po = (RepInfoPo) baseBean;
            List<RepInfo> results = po.getResults();
            has_next = po.isHas_next();

            if (pageIndex == 1) {
                mList.clear();
            }

            if (results.size() > 0) {
                pageIndex += 1;
                mList.addAll(results);
            }
            mAdapter.notifyDataSetChanged();
        } else if (PresenterUtil.CONTENT1_103 == code) {
            // After a reply is posted, the list reloads from the first page so the new reply
            // appears.
            ToastUtil.TextNewToast(mContext, "评论成功");
            pageIndex = 1;
            getReplyList();
        } else if (PresenterUtil.CONTENT1_104 == code) {
            // The toast is chosen from the state before the toggle. The flag is then flipped
            // locally without refetching the issue, and the icon is updated to match.
            if (!liked) {
                ToastUtil.TextNewToast(mContext, "点赞成功");
            } else {
                ToastUtil.TextNewToast(mContext, "取消点赞成功");
            }
            homeInfo.setLiked(!liked);
            this.liked = homeInfo.isLiked();
            if (homeInfo.isLiked()) {
                iv_link_number.setImageResource(R.mipmap.home_linke_d);
            } else {
                iv_link_number.setImageResource(R.mipmap.link_number);
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHtppDtata() {
        HttpParams params = new HttpParams();

        mPresenter.queryGetHttpData(params, new TypeReference<HomeInfo>() {
        }.getType(), "https://api.example/issue/" + mId + "/", PresenterUtil.GET_HOMELIST_CODE);

        getSolveList();
    }

    /**
     * Requests page pageIndex of the issue's comments; the result arrives in responseObjSuc under
     * CONTENT1_102.
     */
    private void getReplyList() {
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        mPresenter.queryGetHttpData(params, new TypeReference<RepInfoPo>() {
        }.getType(), "https://api.example/issue/" + mId + "/comment/", PresenterUtil.CONTENT1_102);
    }

    /**
     * Posts the text as the content field of a new comment and shows a loading dialog until the
     * presenter reports back.
     */
    private void addReply(String s) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap params = new HashMap();
        params.put("content", s);
        mPresenter.queryPostHttpData(params, new TypeReference<RepInfoPo>() {
        }.getType(), "https://api.example/issue/" + mId + "/comment/", PresenterUtil.CONTENT1_103);
    }
    /**
     * Solve steps come back as a list, so they use the list request and arrive in responseListSuc
     * under CONTENT1_101.
     */
    private void getSolveList(){
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<SolveInfo>>() {
        }.getType(), "https://api.example/issue/" + mId + "/solve_step/", PresenterUtil.CONTENT1_101);
    }

    /**
     * Posts an empty body to the like path for the given id. The same request serves both like and
     * unlike, and the result is applied in responseObjSuc under CONTENT1_104.
     */
    public void addLike(int id) {
        DialogUtil.ShowDialogLiading(mContext, false);
        HashMap params = new HashMap();
        mPresenter.queryPostHttpData(params, new TypeReference<HomePro>() {
        }.getType(), "https://api.example/issue/" + id + "/like/", PresenterUtil.CONTENT1_104);
    }


}
