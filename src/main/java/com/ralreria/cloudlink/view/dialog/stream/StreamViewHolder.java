/*
 * Holds the views of one row in the video stream list: a type label and seven value fields, looked
 * up once when the holder is created.
 */
package com.ralreria.cloudlink.view.dialog.stream;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralreria.cloudlink.R;

public class StreamViewHolder extends RecyclerView.ViewHolder
{

    TextView stream_info_type_name;
    // Video
    TextView text_0_3_2;
    TextView text_5_3;
    TextView text_6_3;
    TextView text_10_3;
    TextView text_7_3;
    TextView text_8_3;
    TextView text_9_3;

    /**
     * Each lookup gives null if the inflated row lacks that id; the fields are package-private so
     * code in this package can bind them directly.
     */
    public StreamViewHolder(View view)
    {
        super(view);
        stream_info_type_name = view.findViewById(R.id.stream_info_type_name);

        text_0_3_2 = view.findViewById(R.id.text_0_3_2);
        text_5_3 = view.findViewById(R.id.text_5_3);
        text_6_3 = view.findViewById(R.id.text_6_3);
        text_10_3 = view.findViewById(R.id.text_10_3);
        text_7_3 = view.findViewById(R.id.text_7_3);
        text_8_3 = view.findViewById(R.id.text_8_3);
        text_9_3 = view.findViewById(R.id.text_9_3);

    }
}
