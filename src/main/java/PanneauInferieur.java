import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class PanneauInferieur extends JPanel implements ActionListener {

	Partie partie ;

	/**
	 * Suffix a shows a die to be rerolled, b a kept die; 0 is the blank face.
	 */
	ImageIcon image0a,image1a,image2a,image3a,image4a,image5a,image6a, image0b,image1b,image2b,image3b,image4b,image5b,image6b;

	int resultat1,resultat2,resultat3,resultat4,resultat5;

	PanneauSuperieur panneauSuperieur;

	private final Color bleu     =  new Color(52,64,100);

	// les constantese : aides pour le placement des images des des

	static int     img_x        =  80                           ;
	static int     img_y        =  80                           ;
	static int     ecart        =  5                            ;
	static int     largeur      =  700                          ;
	/**
	 * 80 + 20 gives a preferred height of 100 pixels.
	 */
	static int     hauteur      =  img_y+20                     ;

	// cinq booleens : vrai si le de sera relance

	boolean de1   =  true                        ;
	boolean de2   =  true                        ;
	boolean de3   =  true                        ;
	boolean de4   =  true                        ;
	boolean de5   =  true                        ;
	int	nbrelancers  =  0                         ;
		JPanel  boutons        =  new JPanel()           ;
		JPanel  lances        =  new JPanel()           ;
		JPanel  boutonsDes     =  new JPanel()           ;

	JButton         lancer        ;
	JButton         action1       , action2, action3, action4, action5 ;

	JLabel          label1        = new JLabel ("Nombre de lancers ")     ;
	JLabel          label2        = new JLabel (Integer.toString(nbrelancers));

	GrilleGraphique1   grilleGraphique1 = null                               ;
	GrilleGraphique3   grilleGraphique3 = null                               ;

	GestionSouris   evenementsSouris     ;

	/**
	 * Cette classe heberge le cote inferieur de la fenetre de jeu
	 *
	 * le premier panneau recense les differents des
	 *
	 * le second contient le bouton Lancer les des et le nombre de lancers
	 *
	 * @param  partie            la partie a gerer
	 * @param  panneauSuperieur  panneau du dessin
	 * @param  evenementsSouris  gestion des evenements souris
	 * @param  grilleGraphique1  grille graphique pour le mode 1 colonne
	 * @param  grilleGraphique3  grille graphique pour le mode 3 colonnes
	 * @see                      Partie, PanneauSuperieur, GrilleGraphique3, GrilleGraphique1, GestionSouris
	 */
	PanneauInferieur(Partie partie,PanneauSuperieur panneauSuperieur, GestionSouris evenementsSouris,GrilleGraphique1 grilleGraphique1 ,GrilleGraphique3 grilleGraphique3) {

		this.partie=partie;
		this.panneauSuperieur=panneauSuperieur;
		this.evenementsSouris=evenementsSouris;

		// Only one grid is stored: the one-column grid when given, otherwise the three-column one.
		if (grilleGraphique1==null) {
			this.grilleGraphique3=grilleGraphique3;
		} else {
			this.grilleGraphique1=grilleGraphique1;
		}

		this.setPreferredSize( new Dimension(largeur,  hauteur));

		/* images representant les des*/
		image0a= createImageIcon("images/0a.gif","de numero 0a");
		image1a= createImageIcon("images/1a.gif","de numero 1a");
		image2a= createImageIcon("images/2a.gif","de numero 2a");
		image3a= createImageIcon("images/3a.gif","de numero 3a");
		image4a= createImageIcon("images/4a.gif","de numero 4a");
		image5a= createImageIcon("images/5a.gif","de numero 5a");
		image6a= createImageIcon("images/6a.gif","de numero 6a");
		/* meme images avec la definition cliquee  */
		image0b= createImageIcon("images/0a.gif","de numero 0b");
		image1b= createImageIcon("images/1b.gif","de numero 1b");
		image2b= createImageIcon("images/2b.gif","de numero 2b");
		image3b= createImageIcon("images/3b.gif","de numero 3b");
		image4b= createImageIcon("images/4b.gif","de numero 4b");
		image5b= createImageIcon("images/5b.gif","de numero 5b");
		image6b= createImageIcon("images/6b.gif","de numero 6b");

		/* et enfin les boutons  */

		lancer        =  new JButton   ("Lancer les des")           ;
		lancer        . addMouseListener(evenementsSouris);

		action1    =  new JButton   (image1a);
		action2    =  new JButton   (image2a);
		action3    =  new JButton   (image3a    );
		action4  =  new JButton   (image4a      );
		action5     =  new JButton   (image5a   );

		action1.setContentAreaFilled(false);
		action2.setContentAreaFilled(false);
		action3.setContentAreaFilled(false);
		action4.setContentAreaFilled(false);
		action5.setContentAreaFilled(false);

		// JPanel defaults to FlowLayout, which ignores these position strings, so children appear
		// in the order they are added.
		add(boutonsDes,"North");    add(boutons,"South");

		Font fonte = new Font("Verdana",Font.ITALIC,12);

		lancer.setForeground(Color.white);
		lancer.setBackground(bleu);
		lancer.setFont(fonte);
		lances.setForeground(Color.white);
		lances.setBackground(bleu);
		lances.setFont(fonte);
		boutons.setLayout(new GridLayout(0,1,0,3));
		boutons.setBackground(bleu);
		boutons.setForeground(Color.white);
		boutons.setFont(fonte);

		boutonsDes.setBackground(bleu);

		// GridLayout and FlowLayout ignore these strings too; add order alone sets the placement.
		boutons.add(lancer,"North")   ;
		boutons.add(lances,"South")  ;
		lances.add(label1,"Center")  ;
		lances.add(label2,"East")     ;

		label1.setFont(fonte);
		label1.setForeground(Color.white);
		label1.setBackground(bleu);
		label2.setFont(fonte);
		label2.setForeground(Color.white);
		label2.setBackground(bleu);

		boutonsDes.add(action1)    ;
		boutonsDes.add(action2) ;
		boutonsDes.add(action3)  ;
		boutonsDes.add(action4)   ;
		boutonsDes.add(action5)    ;

		action1.setBackground(bleu);
		action2.setBackground(bleu);
		action3.setBackground(bleu);
		action4.setBackground(bleu);
		action5.setBackground(bleu);
		action1.setBorderPainted(false);
		action2.setBorderPainted(false);
		action3.setBorderPainted(false);
		action4.setBorderPainted(false);
		action5.setBorderPainted(false);

		// les boutons "captent" les evenements

		action1.addActionListener(this);
		action2.addActionListener(this);
		action3.addActionListener(this);
		action4.addActionListener(this);
		action5.addActionListener(this);
		lancer.addActionListener(this);

		initialisation();

	}

	/**
	 * la methode initialisation reinitialise les des a chaque nouveau tour
	 */

	void initialisation() {

		// tout les des sont selectionnables et enleves
		// le nombre de lancers est reset
		// le lancement des des devient possible

		de1      = true                 ;
		de2      = true                 ;
		de3      = true                 ;
		de4      = true                 ;
		de5      = true                 ;
		nbrelancers  = 0                  ;
		label2.setText(Integer.toString(nbrelancers));
		lancer.setEnabled(true) ;
		action1.setIcon(image0a) ;
		action2.setIcon(image0a);
		action3.setIcon(image0a);
		action4.setIcon(image0a);
		action5.setIcon(image0a);
	}

	/** Returns an  ImageIcon, or  null if the path was  invalid. */

	protected static ImageIcon createImageIcon(String path,
			String description) {
		// A relative path resolves against this class's package on the classpath. On a missing
		// file null is returned and the button shows no picture.
		URL imgURL = PanneauInferieur.class.getResource(path);

		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Impossible de trouver le fichier " + path);
			return null;
		}

	}

	// regarde si le de est selectionnable
	boolean selectionnable(boolean de) {

		// si le prochain lance sera le troisieme et que je veux relancer un de pas selectionne, c interdit

		if (nbrelancers>=2 && partie.relance==false && de==false) {
			System.out.println("Ce de n est pas selectionnable");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * la methode imageResultat renvoie le "de" correspondant au resultat
	 *
	 * @param   resultat le nombre entier de 1 à 6
	 * @return  l image du de
	 */
	ImageIcon imageResultat (int resultat,String lettre) {

		// == compares references, so callers must pass the literals "a" or "b"; any other string,
		// or a result outside 1 to 6, yields a blank face.
		if (lettre=="a") {
			if (resultat==1)         return image1a;
			else { if (resultat==2) return image2a;
			else { if (resultat==3) return image3a;
			else { if (resultat==4) return image4a;
			else { if (resultat==5) return image5a;
			else { if (resultat==6) return image6a;
			else                                return image0a;
			}}}}}
		} else {
			if (lettre=="b") {
				if (resultat==1)         return image1b;
				else { if (resultat==2) return image2b;
				else { if (resultat==3) return image3b;
				else { if (resultat==4) return image4b;
				else { if (resultat==5) return image5b;
				else { if (resultat==6) return image6b;
				else                               return image0b;
				}}}}}
			} else return image0a ;

		}

	}

	/**
	 * la methode actionPerformed designe les actions en reponse aux boutons
	 *
	 */

	public void actionPerformed(ActionEvent e) {

		// des selections et relance

		if (e.getSource() == action1 && selectionnable(de1))  {
			// A click toggles the die between reroll (face a) and kept (face b), showing its last
			// result.
			if (de1   ==false) {
				de1 =   true;
				action1.setIcon(imageResultat(resultat1,"a"));
			}
			else {
				de1 =   false;
				action1.setIcon(imageResultat(resultat1,"b"));
			}
		}
		if (e.getSource() == action2  && selectionnable(de2)) {
			if (de2  ==false) {
				de2   =   true;
				action2.setIcon(imageResultat(resultat2,"a"));
			}
			else {
				de2   =   false;
				action2.setIcon(imageResultat(resultat2,"b"));
			}
		}
		if (e.getSource() == action3  && selectionnable(de3)) {
			if (de3 ==false) {
				de3   =   true;
				action3.setIcon(imageResultat(resultat3,"a"));
			}
			else {
				de3   =   false;
				action3.setIcon(imageResultat(resultat3,"b"));
			}
		}
		if (e.getSource() == action4 && selectionnable(de4)) {
			if (de4  ==false) {
				de4   =   true;
				action4.setIcon(imageResultat(resultat4,"a"));
			}
			else {
				de4   =   false;
				action4.setIcon(imageResultat(resultat4,"b"));
			}
		}
		if (e.getSource() == action5 && selectionnable(de5)) {
			if (de5  ==false) {
				de5   =   true;
				action5.setIcon(imageResultat(resultat5,"a"));
			}
			else {
				de5   =   false;
				action5.setIcon(imageResultat(resultat5,"b"));
			}
		}
		if (e.getSource() == lancer) {

			/* plus un lancer et les des defilent */

			nbrelancers ++;
			panneauSuperieur.imageADessiner(de1,de2,de3,de4,de5);
			// Stays disabled until initialisation enables it again.
			lancer.setEnabled(false);
			label2.setText(Integer.toString(nbrelancers));

			// Dice being rerolled show the blank face; kept dice keep their b image.
			if (de1) action1.setIcon(image0a);
			if (de2)  action2.setIcon(image0a);
			if (de3)  action3.setIcon(image0a);
			if (de4) action4.setIcon(image0a);
			if (de5) action5.setIcon(image0a);

		}
	}

	public void paintComponent(Graphics g){

		super.paintComponent(g);
	}


}
