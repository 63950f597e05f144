/*
 * Stand-in for the Unity player's activity (the engine is not rebuilt): its screen is a plain
 * placeholder view where the game would draw.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.DKGRAY);
        setContentView(gameView);
    }
}
