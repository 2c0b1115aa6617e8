/*
 * Runs the shopping cart screen. getCart loads the cart rows into goodsList and a new CartAdapter,
 * and the adapter reports selection changes back through refreshPrice. priceControl then
 * recomputes the totals, the pay label and the per-row selection flags, and asks fee_shopping for
 * the free-shipping threshold banner. Delete waits for the server to accept before removing rows
 * locally. Pay sends one ajax_cart request per row and opens jgtPayActivity once the last one
 * answers. onCreate and onResume both call initData, so the cart and the hot-goods list reload
 * each time the screen comes back.
 */
package com.android.kuaipintuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.kuaipintuan.R;
import com.android.kuaipintuan.activity.mine.LoginActivity;
import com.android.kuaipintuan.adapt.CartAdapter;
import com.android.kuaipintuan.app.BaseActivity;
import com.android.kuaipintuan.model.ajaxcartCallback;
import com.android.kuaipintuan.model.ajaxcartdata;
import com.android.kuaipintuan.model.deletecartCallback;
import com.android.kuaipintuan.model.deletecartdata;
import com.android.kuaipintuan.model.detail.addtocartCallback;
import com.android.kuaipintuan.model.detail.addtocartdata;
import com.android.kuaipintuan.model.detail.getCartCallback;
import com.android.kuaipintuan.model.detail.getcartdata;
import com.android.kuaipintuan.model.feeShoppingCallback;
import com.android.kuaipintuan.model.feeShoppingdata;
import com.android.kuaipintuan.model.group.MainList;
import com.android.kuaipintuan.model.group.MainListCallback;
import com.android.kuaipintuan.utils.HttpUtils;
import com.android.kuaipintuan.utils.LoginState;
import com.android.kuaipintuan.utils.MyLog;
import com.android.kuaipintuan.utils.ObjectUtils;
import com.android.kuaipintuan.view.MyListView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描述：购物车商品页面
 */
public class ProductCartActivity extends BaseActivity implements View.OnClickListener, CartAdapter.RefreshPriceInterface {
    /**
     * Cart rows list; its adapter is replaced on every getCart response.
     */
    private MyListView listView;
    private CartAdapter adapter;
    private CheckBox cb_check_all;
    private TextView tv_total_price, tv_delete, tv_go_to_pay;
    private LayoutInflater inflater;

    /**
     * Sum of count times price over the selected rows, rebuilt by priceControl; ajaxCart's last
     * response and fee_shopping's response read it later.
     */
    private double totalPrice = 0;//商品总金额
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Units across the selected rows, not rows: two rows with counts 2 and 3 give 5. Delete and
     * pay refuse when it is 0.
     */
    private int totalCount = 0;//商品总数量
    private boolean networkConnected;
    /**
     * One map per cart row with keys id (cart id), goods_id, name, type, price, count and imgsrc.
     * It is null until the first getCart response, and each response replaces it with a new list
     * handed to a new adapter.
     */
    private List<HashMap<String, String>> goodsList;
    private ProductCartActivity mcontext;
    private TextView tv_editCart;
    /**
     * Cart ids of the selected rows in goodsList order; rebuilt by priceControl and handed to
     * ToPay.
     */
    private ArrayList<String> selectedCartIds=new ArrayList<>();
    /**
     * "1" or "0" for each goodsList row at the same index; ajaxCart reads it by that index.
     */
    ArrayList<String> goodsSelectList=new ArrayList<>();
    /**
     * goodsNumList, goodIdsList, goodsSpecList and cartids are filled in server order by getCart,
     * so index i in each matches row i of goodsList; removeDeleted removes from all four at one
     * index to keep them aligned.
     */
    ArrayList<String> goodsNumList=new ArrayList<>();
    ArrayList<String> goodIdsList=new ArrayList<>();
    ArrayList<String> goodsSpecList=new ArrayList<>();
    ArrayList<String> cartids=new ArrayList<>();
    private NestFullListView lv_hot_product;
    /**
     * Set by addToCart after a successful add so that onPause finishes this instance once the new
     * one starts.
     */
    public boolean isNeedFinish=false;
    private TextView tv_full_price;
    private TextView tv_difference_price;
    private LinearLayout ll_full_price;
    /**
     * Threshold from fee_shopping; stays 0 until a response with data arrives.
     */
    int  full_price=0;
    /** ajax_cart requests of the last 付款 tap not yet answered; ToPay runs when the last one answers. */
    private int ajaxCartWaiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cart);
        mcontext=this;
        // Read once here; nothing below reads it again.
        networkConnected= ObjectUtils.isNetworkConnected(mcontext);
        initData();
        initView();
    }

    private void initView() {
        lv_hot_product = (NestFullListView) findViewById(R.id.lv_hot_product);
        listView = (MyListView) findViewById(R.id.listview);
        cb_check_all = (CheckBox) findViewById(R.id.all_chekbox);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_go_to_pay = (TextView) findViewById(R.id.tv_go_to_pay);
        tv_editCart = (TextView) findViewById(R.id.tv_editCart);
        tv_full_price = (TextView) findViewById(R.id.tv_full_price);
        tv_difference_price = (TextView) findViewById(R.id.tv_difference_price);
        ll_full_price = (LinearLayout) findViewById(R.id.ll_full_price);
        tv_go_to_pay.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        cb_check_all.setOnClickListener(this);
        tv_editCart.setOnClickListener(this);
        lv_hot_product.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Position indexes listdata, the list bound to the hot-goods adapter, so the
                // tapped item's id opens its detail page with an empty common_id.
                startActivity(new Intent(mcontext, GoodsDetailActivity2.class).putExtra("detailid", listdata.get(position).getId()).putExtra("common_id", ""));
            }
        });
    }

    /**
     * Both calls only start requests; goodsList, adapter and listdata are filled later in their
     * callbacks.
     */
    private void initData() {
        getCart();
        GetDataListData();
    }


    /**
     * 结算价格
     *
     * @param pitchOnMap 存放商品是否选中的Map集合
     */
    private void priceControl(Map<String, Integer> pitchOnMap) {
        // Everything priceControl produces is cleared first, so repeated calls never accumulate.
        selectedCartIds.clear();
        goodsSelectList.clear();
        totalCount = 0;
        totalPrice = 0;
        //如果为选中状态，让被选中的商品的价格和数量相加
        for (int i = 0; i < goodsList.size(); i++) {
            // 1 marks a selected row; any other value counts as unselected and writes "0" for that
            // index.
            if (pitchOnMap.get(goodsList.get(i).get("id")) == 1) {
                totalCount += Integer.valueOf(goodsList.get(i).get("count"));
                // Example: count "2" and price "9.5" add 19.0. A row without a price adds 0 but
                // still adds its count to totalCount.
                totalPrice += goodsList.get(i).get("price") != null ? Integer.valueOf(goodsList.get(i).get("count")) * Double.valueOf(goodsList.get(i).get("price")) : 0d;
                selectedCartIds.add(goodsList.get(i).get("id"));
                MyLog.e("inest","goodsListid="+goodsList.get(i).get("id"));
                goodsSelectList.add("1");
            }   else {
                goodsSelectList.add("0");
            }
        }
        // Two decimal places, so 19.0 shows as "￥ 19.00".
        tv_total_price.setText("￥ " + df.format(totalPrice));
        // Example: selected counts 2 and 3 show 付款(5).
        tv_go_to_pay.setText("付款(" + totalCount + ")");
        // The comparison below uses full_price as it stands now; this request's response checks
        // again with the value it brings.
        getFee_shopping(""+totalPrice);
        // Banner shows the amount still missing. Example: full_price 99, total 60.0 shows 39.00; a
        // total equal to the threshold shows 0.00.
        if(full_price<totalPrice){
            ll_full_price.setVisibility(View.GONE);
        }else{
            ll_full_price.setVisibility(View.VISIBLE);
            tv_difference_price.setText(df.format(full_price-totalPrice));
        }
    }

    /**
     * 删除选中的商品
     */
    private void checkDelete(final Map<String, Integer> map) {
        // Collects the selected rows and asks the server to delete them; once it accepts, they go
        // from goodsList and from the lists ajaxCart reads by the same index, and totals and the
        // adapter are refreshed.
        final List<HashMap<String, String>> waitDeleteList = new ArrayList<>();
        final Map<String, Integer> waitDeleteMap = new HashMap<>();
        ArrayList<String> deleteIds = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (map.get(goodsList.get(i).get("id")) == 1) {
                waitDeleteList.add(goodsList.get(i));
                waitDeleteMap.put(goodsList.get(i).get("id"), map.get(goodsList.get(i).get("id")));
                deleteIds.add(goodsList.get(i).get("id"));
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // The selected ids go as one comma-joined value, e.g. "12,15"; with nothing selected
        // onClick returns before reaching here.
        params.put("cart_id", TextUtils.join(",", deleteIds));
        HttpUtils.post("https://www.shop.example/api/order/deletecart", null, params, new deletecartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only logged, so the rows stay in place.
                MyLog.e("inest", "deletecart=" + e.getMessage());
            }

            @Override
            public void onResponse(deletecartdata response, int id) {
                // A null body or a nonzero code leaves every list untouched and shows the server
                // message, or 删除失败 when there is no body.
                if (response == null || response.getCode() != 0) {
                    Toast.makeText(mcontext, response == null ? "删除失败" : response.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                removeDeleted(map, waitDeleteList, waitDeleteMap);
            }
        });
    }

    /** Takes the rows the server has deleted off the screen and out of the lists ajaxCart reads. */
    private void removeDeleted(Map<String, Integer> map, List<HashMap<String, String>> waitDeleteList, Map<String, Integer> waitDeleteMap) {
        // Relies on goodsList still holding the same map objects that checkDelete collected.
        goodsList.removeAll(waitDeleteList);
        for (HashMap<String, String> row : waitDeleteList) {
            // The row's cart id is looked up in cartids, and that position is removed from all
            // four lists so later indexes stay in step with goodsList.
            int k = cartids.indexOf(row.get("id"));
            cartids.remove(k);
            goodsNumList.remove(k);
            goodIdsList.remove(k);
            goodsSpecList.remove(k);
        }
        // Dropping deleted ids from the selection map keeps priceControl from counting rows that
        // no longer exist.
        map.keySet().removeAll(waitDeleteMap.keySet());
        priceControl(map);
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选或全不选
     */
    private void AllTheSelected() {
        // Works on the adapter's own map, and the same map is set back into the adapter below.
        Map<String, Integer> map = adapter.getPitchOnMap();
        //存放商品的中的选中和未选中的状态
        boolean isCheck = false;
        boolean isUnCheck = false;
        //遍历查出商品选中状态和商品未选中状态，然后判断是属于那种状态（全选、全不选）
        Iterator<Map.Entry<String, Integer>> iter = map.entrySet().iterator();
        // Records whether at least one row is selected and at least one is not.
        while (iter.hasNext()) {
            Map.Entry entry = iter.next();
            if (Integer.valueOf(entry.getValue().toString()) == 1) {
                isCheck = true;
            } else {
                isUnCheck = true;
            }
        }
        //根据从map中遍历判断的选中状态，改变checkBox选中状态,并改变商品对应的选中状态
        if (isCheck == true && isUnCheck == false) {
            for (int i = 0; i < goodsList.size(); i++) {
                map.put(goodsList.get(i).get("id"), 0);
            }
            cb_check_all.setChecked(false);
        } else if (isCheck == true && isUnCheck == true) {
            for (int i = 0; i < goodsList.size(); i++) {
                map.put(goodsList.get(i).get("id"), 1);
            }
            cb_check_all.setChecked(true);
        } else if (isCheck == false && isUnCheck == true) {
            for (int i = 0; i < goodsList.size(); i++) {
                map.put(goodsList.get(i).get("id"), 1);
            }
            cb_check_all.setChecked(true);
        }
        //重新计算金额和数量
        priceControl(map);
        //改变全局Map集合中商品选中的状态
        adapter.setPitchOnMap(map);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_editCart:
                Intent intent = new Intent(mcontext, ProductCartUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.all_chekbox:
                /**全选或全不选*/
                if (adapter != null) {
                    AllTheSelected();
                }
                break;
            case R.id.tv_delete:
                /**删除*/
                    if (totalCount <= 0) {
                        Toast.makeText(mcontext, "请选择要删除的商品~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    checkDelete(adapter.getPitchOnMap());
                break;
            case R.id.tv_go_to_pay:
                /**总数大于0跳转订单界面*/
                if (LoginState.getInstance().isLogin(mcontext)) {
                    if (totalCount <= 0) {
                        Toast.makeText(mcontext, "请选择要付款的商品~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Set to the total number of rows, not just the selected ones, because every
                    // row is sent with its 0/1 flag. Each response decrements the count, and
                    // onError does not, so a single failed request means ToPay is not called for
                    // this tap.
                    ajaxCartWaiting = goodsList.size();
                    for (int i=0;i<goodsList.size();i++){
                        ajaxCart(goodsList.get(i).get("id"),i);
                        MyLog.e("inest","cartids=="+goodsList.get(i).get("id"));
                    }
                    // ToPay runs when the last of these requests answers (ajaxCart), and reads
                    // selectedCartIds and totalPrice then.
                } else {
                    // Not logged in: the login screen opens and no request is sent.
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
        }
    }

    public void getCart() {
        String address = "https://www.shop.example/api/order/cart";
        HashMap<String ,String>params=new HashMap<>();
        HashMap<String ,String>header=new HashMap<>();
        MyLog.e("inest","getCart");
        // onError only tells the user, so a failed load leaves goodsList and the adapter as they were.
        HttpUtils.get(address, null, new getCartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }
            @Override
            public void onResponse(getcartdata response, int id) {
                MyLog.e("inest","getCartonResponse");
                // A null or empty cart leaves goodsList empty but still installs a new adapter,
                // which clears the list on screen.
                ArrayList<getcartdata.cartgoods> cartgoodsList = response.getCart_goods();
                goodIdsList.clear();
                goodsSpecList.clear();
                goodsNumList.clear();
                cartids.clear();
                if(cartgoodsList!=null&&cartgoodsList.size()>0){
                    for (int index=0;index<cartgoodsList.size();index++){
                        goodIdsList.add(cartgoodsList.get(index).getGoods_id());
                        goodsSpecList.add(cartgoodsList.get(index).getSpec());
                        goodsNumList.add(cartgoodsList.get(index).getQty());
                        cartids.add(cartgoodsList.get(index).getId());
                    }
                }
                // A new list object is created each time; it is shared with the adapter built
                // below, so later removals in goodsList show up in the adapter.
                goodsList = new ArrayList<HashMap<String, String>>();
                if(cartgoodsList!=null&&cartgoodsList.size()>0){
                    for (int i = 0; i < cartgoodsList.size(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("id", cartgoodsList.get(i).getId());
                        map.put("goods_id", cartgoodsList.get(i).getGoods_id());
                        map.put("name", cartgoodsList.get(i).getGoods_name());
                        map.put("type", cartgoodsList.get(i).getCost_price());
                        map.put("price", cartgoodsList.get(i).getGoods_price());
                        map.put("count", cartgoodsList.get(i).getQty());
                        map.put("imgsrc",cartgoodsList.get(i).getImg_src());
                        goodsList.add(map);
                    }
                }
                adapter = new CartAdapter(mcontext, goodsList);
                adapter.setRefreshPriceInterface(mcontext);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
//第一次默认全选，写在listview.setAdapter之后
                cb_check_all.setChecked(true);
                AllTheSelected();
            }

        });
    }

    //监听商品数量和价格变化的回调
    @Override
    public void refreshPrice(Map<String, Integer> pitchOnMap) {
        priceControl(pitchOnMap);
    }
    /**
     * Index i must be valid in goodsSelectList and in the four parallel lists. Fields are keyed by
     * cart id, e.g. is_selected[12]=1, num[12]=2, goods_id[12], spec[12], and the user's stored id
     * and password go as the UID and UPSW headers.
     */
    public void ajaxCart(String cartid, final int i) {
        String address = "https://www.fresh.example/api/order/ajax_cart";
        HashMap<String ,String > params=new HashMap<>();
        MyLog.e("inest","goodsSelectList="+goodsSelectList.get(i));
        params.put("is_selected["+cartid+"]",goodsSelectList.get(i));
        params.put("num["+cartid+"]",goodsNumList.get(i));
        params.put("goods_id["+cartid+"]",goodIdsList.get(i));
        params.put("spec["+cartid+"]",goodsSpecList.get(i));
        MyLog.e("inest","map="+params.toString());
        String getid=LoginState.getInstance().getid(mcontext);
        String getpd=LoginState.getInstance().getpd(mcontext);
        HashMap<String ,String>header=new HashMap<>();
        header.put("UID",getid);
        header.put("UPSW",getpd);
        HttpUtils.post(address, header, params, new ajaxcartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e("inest","Exception="+e.getMessage());
            }
            @Override
            public void onResponse(ajaxcartdata response, int id) {
                // Only the response that brings the counter to 0 opens payment. It reads
                // selectedCartIds and totalPrice as they are at that moment, formatted to two
                // decimals.
                if (--ajaxCartWaiting == 0) {
                    ToPay(selectedCartIds,df.format(totalPrice));
                }
            }
        });
    }
    /**
     * Hot-goods items shown under the cart; cleared and refilled by each GetDataListData response.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata>listdata=new ArrayList<MainList.MainListdata.Mainlistdata>();
    private void GetDataListData() {
        String address = "https://www.shop.example/api/goods/lists";
        // Errors are ignored, so the previous list stays on screen.
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(MainList response, int id) {
                listdata.clear();
                // With no data the list is still cleared but no new adapter is set.
                if (response.getData()!=null){
                    MyLog.e("inest","response.getData().getList()="+response.getData().getList());
                    listdata.addAll(response.getData().getList());

                    lv_hot_product.setAdapter(new NestFullListViewAdapter<MainList.MainListdata.Mainlistdata>(R.layout.item_group_fragment_main, listdata) {
                        @Override
                        public void onBind(int pos, final MainList.MainListdata.Mainlistdata testBean, NestFullViewHolder holder) {
                            holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                            ObjectUtils.photo(mcontext,testBean.getImg_src(),(ImageView)holder. getView(R.id.item_grid_fragment_sort_img));
                            SpannableString msp = new SpannableString("￥"+testBean.getPrice());
                            // Only the first character, the ￥ sign, is drawn at 10dp, e.g. "￥25"
                            // with a small currency sign.
                            msp.setSpan(new AbsoluteSizeSpan(10,true),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView)holder. getView(R.id.tv_item_grid_fragment_price)).setText(msp);

                            holder.getView(R.id.iv_item_grid_fragment_add).setOnClickListener(
                                    new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The add button adds one unit of this item via addToCart.
                                    addToCart(testBean.getId());
                                }
                            });

                        }
                    });
                }
            }
        });
    }
    /**
     * Adds one unit of the given goods id. A refusal shows its message; on success a
     * logged-in user gets a fresh instance of this screen, and isNeedFinish makes onPause finish
     * the current one.
     */
    public void addToCart(String id) {
        String address = "https://www.shop.example/api/order/addtocart";
        HashMap<String ,String > params=new HashMap<>();
        HashMap<String ,String >header=new HashMap<>();
        // The quantity is always one unit per tap.
        params.put("qty","1");
        params.put("id",id);
        HttpUtils.post(address, null, params, new addtocartCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e("inest","response="+e.getMessage());
            }
            @Override
            public void onResponse(addtocartdata response, int id) {
                // The login check happens only after the server has answered.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    if (response.getCode() != 0) {
                        Toast.makeText(mcontext,response.getMsg(),Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(mcontext,"添加购物车成功",Toast.LENGTH_LONG).show();
                    isNeedFinish=true;
                    Intent intent=new Intent(ProductCartActivity.this,ProductCartActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Extras are "id", the selected cart ids, and "total", the two-decimal total string, e.g.
     * "19.00".
     */
    private void ToPay(ArrayList<String> cartid,String total) {
        Intent intent = new Intent(ProductCartActivity.this, jgtPayActivity.class);
        intent.putStringArrayListExtra("id",cartid);
        intent.putExtra("total",total);
        startActivity(intent);
    }
    /**
     * Runs after onCreate too and every time the screen returns, e.g. from
     * ProductCartUpdateActivity, so both lists reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * The price is the double's default text, e.g. 60.0 sends "60.0".
     */
    public void getFee_shopping(String price){
        String address = "https://www.shop.example/api/order/fee_shopping";
        HashMap<String ,String > params=new HashMap<>();
        params.put("price",price);
        HttpUtils.get(address, null, params,new feeShoppingCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(feeShoppingdata response, int id) {
                if (response.getData()!=null){
                    // The fee price must parse as a whole number, and the result replaces
                    // full_price for later priceControl runs.
                    full_price= Integer.parseInt(response.getData().getFee_price());
                    // Same rule as priceControl, now using the fresh threshold and the totalPrice
                    // current when the response arrives.
                    ll_full_price.setVisibility(full_price<totalPrice ? View.GONE : View.VISIBLE);
                    tv_difference_price.setText(df.format(full_price-totalPrice));
                }else{
                    // No data hides the banner but keeps the previous full_price for the label
                    // below.
                    ll_full_price.setVisibility(View.GONE);
                }
                // The label shows the threshold whether or not the banner is visible.
                tv_full_price.setText(""+full_price);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Only true after a successful addToCart, so ordinary navigation away keeps this screen.
        if(isNeedFinish){
            finish();
        }
    }
}
