/*
 * Holds typed references to the views of the adapter_morder_detail_item layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind can also be called directly on a tree that already
 * exists. It finds each required child by id, in field order, and builds one instance, or stops
 * with a NullPointerException naming the first id it could not find. The fields and the root
 * returned by getRoot are final, so an instance keeps the same views for its whole life and holds
 * no other state.
 */
package com.bridavo.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.example.sodoctor.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is non-null
 * once construction succeeds.
 */
public final class AdapterMorderDetailItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same view object that was passed
   * to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * The five Group fields let a caller show or hide a set of views with one visibility change,
   * because a ConstraintLayout Group applies its visibility to every view it references in the
   * layout.
   */
  public final Group groupDeliveryMethod;

  public final Group groupExpressFee;

  public final Group groupPharmacy;

  public final Group groupPickupAddress;

  public final Group groupPrescriptionPrice;

  public final TextView tvDeliveryMethod;

  public final TextView tvDeliveryMethodLabel;

  public final TextView tvDosageFormName;

  public final TextView tvExpressFee;

  public final TextView tvExpressFeeLabel;

  public final TextView tvOrderStatus;

  public final TextView tvPharmacyLabel;

  public final TextView tvPharmacyName;

  public final TextView tvPickupAddress;

  public final TextView tvPickupAddressLabel;

  public final TextView tvPrescriptionPrice;

  public final TextView tvPrescriptionPriceTitle;

  /**
   * Only stores references; bind calls it after every lookup has returned non-null.
   */
  private AdapterMorderDetailItemBinding(ConstraintLayout rootView, Group groupDeliveryMethod,
      Group groupExpressFee, Group groupPharmacy, Group groupPickupAddress,
      Group groupPrescriptionPrice, TextView tvDeliveryMethod, TextView tvDeliveryMethodLabel,
      TextView tvDosageFormName, TextView tvExpressFee, TextView tvExpressFeeLabel,
      TextView tvOrderStatus, TextView tvPharmacyLabel, TextView tvPharmacyName,
      TextView tvPickupAddress, TextView tvPickupAddressLabel, TextView tvPrescriptionPrice,
      TextView tvPrescriptionPriceTitle) {
    this.rootView = rootView;
    this.groupDeliveryMethod = groupDeliveryMethod;
    this.groupExpressFee = groupExpressFee;
    this.groupPharmacy = groupPharmacy;
    this.groupPickupAddress = groupPickupAddress;
    this.groupPrescriptionPrice = groupPrescriptionPrice;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvDeliveryMethodLabel = tvDeliveryMethodLabel;
    this.tvDosageFormName = tvDosageFormName;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressFeeLabel = tvExpressFeeLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPharmacyLabel = tvPharmacyLabel;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPickupAddressLabel = tvPickupAddressLabel;
    this.tvPrescriptionPrice = tvPrescriptionPrice;
    this.tvPrescriptionPriceTitle = tvPrescriptionPriceTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the layout attributes on the
   * layout's root element produce no LayoutParams, so a caller that adds the root somewhere later
   * supplies its own.
   */
  public static AdapterMorderDetailItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterMorderDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach always false so that the parent only supplies LayoutParams; the
    // explicit addView below does any attaching, and bind runs on the same root either way.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_morder_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen children in field order. For example, if the first eight resolve but
   * tv_express_fee is absent, id still holds R.id.tv_express_fee at the break, and the message
   * ends with that id's resource name in package:type/entry form.
   */
  public static AdapterMorderDetailItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.group_delivery_method;
      Group groupDeliveryMethod = rootView.findViewById(id);
      if (groupDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.group_express_fee;
      Group groupExpressFee = rootView.findViewById(id);
      if (groupExpressFee == null) {
        break missingId;
      }

      id = R.id.group_pharmacy;
      Group groupPharmacy = rootView.findViewById(id);
      if (groupPharmacy == null) {
        break missingId;
      }

      id = R.id.group_pickup_address;
      Group groupPickupAddress = rootView.findViewById(id);
      if (groupPickupAddress == null) {
        break missingId;
      }

      id = R.id.group_prescription_price;
      Group groupPrescriptionPrice = rootView.findViewById(id);
      if (groupPrescriptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method;
      TextView tvDeliveryMethod = rootView.findViewById(id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method_label;
      TextView tvDeliveryMethodLabel = rootView.findViewById(id);
      if (tvDeliveryMethodLabel == null) {
        break missingId;
      }

      id = R.id.tv_dosage_form_name;
      TextView tvDosageFormName = rootView.findViewById(id);
      if (tvDosageFormName == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_express_fee_label;
      TextView tvExpressFeeLabel = rootView.findViewById(id);
      if (tvExpressFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_label;
      TextView tvPharmacyLabel = rootView.findViewById(id);
      if (tvPharmacyLabel == null) {
        break missingId;
      }

      id = R.id.tv_pharmacy_name;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address;
      TextView tvPickupAddress = rootView.findViewById(id);
      if (tvPickupAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickup_address_label;
      TextView tvPickupAddressLabel = rootView.findViewById(id);
      if (tvPickupAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_prescription_price;
      TextView tvPrescriptionPrice = rootView.findViewById(id);
      if (tvPrescriptionPrice == null) {
        break missingId;
      }

      id = R.id.tv_prescription_price_title;
      TextView tvPrescriptionPriceTitle = rootView.findViewById(id);
      if (tvPrescriptionPriceTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new AdapterMorderDetailItemBinding((ConstraintLayout) rootView, groupDeliveryMethod,
          groupExpressFee, groupPharmacy, groupPickupAddress, groupPrescriptionPrice,
          tvDeliveryMethod, tvDeliveryMethodLabel, tvDosageFormName, tvExpressFee,
          tvExpressFeeLabel, tvOrderStatus, tvPharmacyLabel, tvPharmacyName, tvPickupAddress,
          tvPickupAddressLabel, tvPrescriptionPrice, tvPrescriptionPriceTitle);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
