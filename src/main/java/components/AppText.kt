package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zalranix.taxi.R

/** A text in the app's font (Poppins), as MyText draws one, for Kotlin callers. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Black,
    fontRes: Int = R.font.poppins_regular
) = Text(text, modifier, color = color, fontSize = fontSize, fontFamily = FontFamily(Font(fontRes)))
