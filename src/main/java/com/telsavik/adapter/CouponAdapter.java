/*
 * Shows consumer coupons with their amount, expiry time, a content line of the amount plus 元消费券
 * and a minimum-spend line 满…元使用. Only the row at selectedPosition shows its select image.
 * setSelectedPosition changes which row that is and redraws the list. An OnCouponSelectListener
 * can be stored through setListener.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.ConsumerCouponEntity;

public class CouponAdapter extends ArrayBaseAdapter<ConsumerCouponEntity>{
    
    public CouponAdapter(Context context) {
        super(context);
    }
    class ViewHolder{
        ImageView selectView;
        TextView moneyView;
        TextView contentView;
        TextView timeView;
        TextView fullHowManyView;
        RelativeLayout layoutView;
        
    }
    /**
     * -1 means no coupon is selected, so no row shows the select image until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;

    private ViewHolder holder;
    
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        
    }
    
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call, but on the recycled path it is replaced by the
        // holder from the tag, so only a newly inflated row keeps it.
        holder = new ViewHolder();
        if(convertView == null){
            convertView = inflater.inflate(R.layout.consumer_coupon_view, null);
            holder.selectView = (ImageView) convertView.findViewById(R.id.seclect);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_text);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.fullHowManyView = (TextView) convertView.findViewById(R.id.fullhowmany);
            holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.re_layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on both branches so a recycled row does not keep the select image from
        // another position.
        if(selectedPosition == position){
            holder.selectView.setVisibility(View.VISIBLE);
        }else{
            holder.selectView.setVisibility(View.GONE);
        }
        
        holder.timeView.setText(items.get(position).getExpire_time());
        // getDct_money appears twice: alone in the amount view and with a suffix in the content
        // view. For example, a value of 10 gives "10" and "10元消费券".
        holder.moneyView.setText(items.get(position).getDct_money());
        holder.contentView.setText(items.get(position).getDct_money() +"元消费券");
        // A getMin_money of 100 reads 满100元使用.
        holder.fullHowManyView.setText("满" + items.get(position).getMin_money()+"元使用");
        
        return convertView;
    }
    
    /**
     * Callback for coupon selection.
     */
    public interface OnCouponSelectListener {
        /**
         * Receives a coupon id and value; the adapter keeps the receiver given to setListener in a
         * public field.
         */
        public void onSelect(String id,String value);
    }
    
    public OnCouponSelectListener listener;
    public void setListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

}
