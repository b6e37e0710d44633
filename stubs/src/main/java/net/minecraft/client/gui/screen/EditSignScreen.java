// Stand-in for the game's sign editor (stubs/).
package net.minecraft.client.gui.screen;

import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.text.StringTextComponent;

public class EditSignScreen extends Screen {
    private final SignTileEntity tileSign;

    public EditSignScreen(SignTileEntity sign) {
        // A literal title, whereas the game's uses the translation key sign.edit.
        super(new StringTextComponent("Edit Sign Message"));
        tileSign = sign;
    }
}
