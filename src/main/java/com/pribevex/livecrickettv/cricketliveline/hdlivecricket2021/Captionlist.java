/*
 * Lists eight cards, and each card opens its own dialog built from a separate layout; a continue
 * image inside that dialog dismisses it. The eight handlers are the same except for the layout
 * resource, so any change to dialog behaviour has to be repeated in all of them. The cards share
 * no state: every tap builds a fresh Dialog, and no reference to it is kept after show. Back
 * leaves the screen by starting the main menu instead of returning through the stack.
 */
package com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.ads_class.ExitHelper;

public class Captionlist extends AppCompatActivity {
/**
 * Each field holds one card from the layout, card1 to card8 in order, and is assigned in onCreate
 * before its listener is attached.
 */
public CardView cardone,cardtwo,cardthree,cardfour,cardfive,cardsix,cardseven,cardeight;

    @Override
    public void onBackPressed() {
        // Back does not call super. It runs ExitHelper.onBack, starts MainActivity and finishes
        // this screen.
        ExitHelper.onBack();
        // The intent carries no flags, so how it relates to an existing MainActivity depends on
        // that activity's launch settings; finish then removes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every card id looked up below must exist in activity_captionlist, or findViewById
        // returns null and the setOnClickListener call after it throws.
        setContentView(R.layout.activity_captionlist);

        cardone = findViewById(R.id.card1);
        cardone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is declared final because the continue listener below captures it;
                // each tap creates a new instance instead of reusing one.
                final Dialog dialog = new Dialog(Captionlist.this);
                // The content is set before the window styling and before findViewById, because
                // btnContinue exists only once this layout is in place.
                dialog.setContentView(R.layout.msdorrange_back_dailog);
                // A transparent window background lets the layout's own shapes and corners show
                // instead of the default dialog background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Cancelable means the Back key can also close the dialog, not only the continue
                // image.
                dialog.setCancelable(true);


                // btnContinue must be present in this dialog layout, because a null here fails on
                // the next call. The same id is looked up in all eight layouts.
                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss only closes the dialog; the card list stays open, and nothing
                        // records which card was viewed.
                        dialog.dismiss();

                    }


                });


                // show is called last, so the continue listener is already in place before any tap
                // can reach the dialog.
                dialog.show();
            }
        });

        cardtwo = findViewById(R.id.card2);
        cardtwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                // Only the layout resource differs from the card1 handler; the window, cancel and
                // dismiss steps are the same.
                dialog.setContentView(R.layout.orrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        cardthree = findViewById(R.id.card3);
        cardthree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.rcborrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        cardfour = findViewById(R.id.card4);
        cardfour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.dcorrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        cardfive = findViewById(R.id.card5);
        cardfive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.pkorrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        cardsix = findViewById(R.id.card6);
        cardsix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.kkrorrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        cardseven = findViewById(R.id.card7);
        cardseven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.rrorrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });

        // The last card follows the same pattern; a ninth card would need its own field, id in the
        // layout and copy of this block.
        cardeight = findViewById(R.id.card8);
        cardeight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Captionlist.this);
                dialog.setContentView(R.layout.ssorrange_back_dailog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                ImageView continueButton = dialog.findViewById(R.id.btnContinue);

                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }


                });


                dialog.show();
            }
        });


    }
}
