/*
 * Modifier listener whose two-argument callback calls b(false) on the sprite it was given. Its
 * one-argument callback does nothing.
 */
package super_.adventure.world.jungle.player;

public final class ReleaseAction implements org.andengine.c.a.h.a_2
{

	@SuppressWarnings("unused")
	PlayerEntity player;
	org.andengine.c.e.e sprite;

	public ReleaseAction(PlayerEntity player, org.andengine.c.e.e sprite)
	{
		this.player = player;
		this.sprite = sprite;
	}

	@Override
	public final void a(org.andengine.g.g.g pModifier, Object pItem)
	{
		this.sprite.b(false);

	}

	@Override
	public final void a(Object pItem)
	{

	}
}
