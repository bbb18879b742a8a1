/*
 * Builds a pop-up window with a three-row tag picker over a list of classification entities. The
 * constructor fills the first-row names from the entities, inflates the layout, and wires each tag
 * row to an adapter over its own name list. It then configures the window and attaches click
 * listeners. The tag listeners in this package refill the second- and third-row name lists in
 * place and read and write the package-visible fields, so those fields are the state shared
 * between the popup and its listeners. A caller-supplied SelectionListener is kept in a
 * package-visible field where the listener classes can reach it.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.ClassificationEntity;
import com.telsavik.entity.SecondLevelClassEntity;
import com.telsavik.entity.ThreeLevelEntity;
import com.telsavik.widget.TagAdapter;
import com.telsavik.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CategoryPopup extends PopupWindow {

    private View contentView;
    SelectionListener selectionListener;
    private Button okButton;
    private Button cancelButton;
    private Context context;
    private List<String> firstLevelNames;
    TextView classLabel;
    TextView secondLabel;
    /**
     * Names shown in the second and third rows; the tag listeners clear and refill these same list
     * objects and then notify the matching adapter, rather than assigning new lists.
     */
    List<String> secondLevelNames;
    List<String> thirdLevelNames;
    List<ClassificationEntity> classifications;
    private List<SecondLevelClassEntity> secondLevelEntities;
    List<ThreeLevelEntity> thirdLevelEntities;
    /**
     * Starts true; FirstTagClickListener sets it false when the chosen first-level entry has no
     * second-level entries and back to true when it has some.
     */
    boolean hasChildren = true;
    LayoutInflater inflater;
    TagAdapter<String> firstAdapter;
    TagAdapter<String> secondAdapter;
    TagAdapter<String> thirdAdapter;

    TagFlowLayout firstFlowLayout;
    TagFlowLayout secondFlowLayout;
    TagFlowLayout thirdFlowLayout;

    /**
     * Order matters here. Names must be loaded before initViews builds adapters over the lists,
     * and the layout must be inflated before initViews looks up its views. bindListeners then
     * needs the buttons and flow layouts that initViews found.
     */
    public CategoryPopup(Context context, List<ClassificationEntity> classifications) {
        this.context = context;
        this.classifications = classifications;

        loadClassifications(this.classifications);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_item_layout, null);
        initViews();
        setupWindow();
        bindListeners();
    }

    /**
     * Creates fresh name and entity lists and fills only the first-row names, one per entity in
     * list order, so tag index i matches entity i; the second and third rows begin empty. An empty
     * list leaves the first row empty, and a null list fails at size().
     */
    public void loadClassifications(List<ClassificationEntity> classificationentities) {
        firstLevelNames = new ArrayList<String>();
        secondLevelNames = new ArrayList<String>();
        thirdLevelNames = new ArrayList<String>();
        secondLevelEntities = new ArrayList<SecondLevelClassEntity>();
        thirdLevelEntities = new ArrayList<ThreeLevelEntity>();
        int size = classificationentities.size();
        for (int i = 0; i < size; i++) {
            firstLevelNames.add(classificationentities.get(i).getName());
        }
    }

    /**
     * Both labels start hidden because the second and third rows have no names until a first-row
     * tag is tapped.
     */
    public void initViews() {
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancle);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        firstFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.id_flowlayout);
        secondFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.subject_flowlayout);
        thirdFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.class_flowlayout);
        classLabel = (TextView) contentView.findViewById(R.id.class_text);
        secondLabel = (TextView) contentView.findViewById(R.id.second_text_name);
        initAdapters();
        classLabel.setVisibility(View.GONE);
        secondLabel.setVisibility(View.GONE);
    }

    public void bindListeners() {
        secondFlowLayout.setOnTagClickListener(new SecondTagClickListener(this));
        firstFlowLayout.setOnTagClickListener(new FirstTagClickListener(this));

        cancelButton.setOnClickListener(new ResetClickListener(this));

        okButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Each row gets its own adapter over its name list, and index 0 is passed to setSelectedList
     * in every row, including the second and third rows whose lists are still empty at
     * construction.
     */
    public void initAdapters() {


        firstAdapter = new FirstTagAdapter(this,  firstLevelNames);
        firstFlowLayout.setAdapter(firstAdapter);
        firstAdapter.setSelectedList(0);

        secondAdapter = new SecondTagAdapter(this,  secondLevelNames);
        secondFlowLayout.setAdapter(secondAdapter);
        secondAdapter.setSelectedList(0);


        thirdAdapter = new ThirdTagAdapter(this,  thirdLevelNames);
        thirdFlowLayout.setAdapter(thirdAdapter);
        thirdAdapter.setSelectedList(0);


    }
    /**
     * A non-null background drawable is set alongside setOutsideTouchable(true), because on older
     * Android versions a PopupWindow only dismisses on outside touches when it has a background.
     */
    public void setupWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBottom);

        setOnDismissListener(new PickerDismissListener(this));
    }
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public interface SelectionListener {
        void onConfirm(Set<Integer> firstSelected, Set<Integer> secondSelected, boolean hasChild);
        void onDismiss();
        void onCancel();
    }
}
